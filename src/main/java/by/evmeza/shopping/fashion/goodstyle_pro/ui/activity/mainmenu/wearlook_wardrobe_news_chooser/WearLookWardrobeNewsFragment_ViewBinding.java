/*
 * Connects the fragment to its inflated layout. The constructor looks up the three VideoViews and
 * three preview images by id into the fragment's fields, and wires the three tile containers to
 * its click handlers. References to the tiles are kept so that unbind can remove their listeners,
 * null every view field of the fragment and drop the target.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class WearLookWardrobeNewsFragment_ViewBinding implements Unbinder
{
 private WearLookWardrobeNewsFragment target;
 private View viewSelectWear;
 private View viewNews;
 private View viewWardrobe;
 /**
  * Each lookup throws IllegalStateException when the id is missing from source or the view has the
  * wrong type; the description string names the field or method in that message.
  */
 public WearLookWardrobeNewsFragment_ViewBinding(final WearLookWardrobeNewsFragment target,
                                                 View source)
 {
  this.target = target;
  View view;
  target.vSelectWear = Utils.findRequiredViewAsType(source, R.id.vSelectWear, "field 'vSelectWear'",
   VideoView.class);
  target.ivSelectWearPreview = Utils.findRequiredViewAsType(source, R.id.ivSelectWearPreview,
   "field 'ivSelectWearPreview'", ImageView.class);
  target.vWardrobe = Utils.findRequiredViewAsType(source, R.id.vWardrobe, "field 'vWardrobe'",
   VideoView.class);
  target.ivWardrobePreview = Utils.findRequiredViewAsType(source, R.id.ivWardrobePreview,
   "field 'ivWardrobePreview'", ImageView.class);
  target.vNews = Utils.findRequiredViewAsType(source, R.id.vNews, "field 'vNews'", VideoView.class);
  target.ivNewsPreview = Utils.findRequiredViewAsType(source, R.id.ivNewsPreview,
   "field 'ivNewsPreview'", ImageView.class);
  view = Utils.findRequiredView(source, R.id.rlSelectWear, "method 'onSelectWearClick'");
  viewSelectWear = view;
  // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
  // tap opens one screen.
  view.setOnClickListener(new DebouncingOnClickListener()
  {
   @Override public void doClick(View v)
   {
    target.onSelectWearClick();
   }
  });
  view = Utils.findRequiredView(source, R.id.rlWardrobe, "method 'onWardrobeClick'");
  viewWardrobe = view;
  view.setOnClickListener(new DebouncingOnClickListener()
  {
   @Override public void doClick(View v)
   {
    target.onWardrobeClick();
   }
  });
  view = Utils.findRequiredView(source, R.id.rlNews, "method 'onNewsClick'");
  viewNews = view;
  view.setOnClickListener(new DebouncingOnClickListener()
  {
   @Override public void doClick(View v)
   {
    target.onNewsClick();
   }
  });
 }
 @Override public void unbind()
 {
  WearLookWardrobeNewsFragment target = this.target;
  // A second unbind fails here instead of dereferencing listener views that were already cleared.
  if(target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  target.vSelectWear = null;
  target.ivSelectWearPreview = null;
  target.vWardrobe = null;
  target.ivWardrobePreview = null;
  target.vNews = null;
  target.ivNewsPreview = null;
  // Removing the listeners lets the tiles drop the anonymous classes, which reference the
  // fragment.
  viewSelectWear.setOnClickListener(null);
  viewSelectWear = null;
  viewWardrobe.setOnClickListener(null);
  viewWardrobe = null;
  viewNews.setOnClickListener(null);
  viewNews = null;
 }
}
