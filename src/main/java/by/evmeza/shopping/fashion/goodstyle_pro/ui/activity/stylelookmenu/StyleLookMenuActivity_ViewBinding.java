/*
 * Binds the menu activity's views. Each field is looked up by id in the source view, cast to its
 * declared type and assigned into the activity. The two preview images and the news row also get
 * click listeners that call the matching activity method. DebouncingOnClickListener ignores clicks
 * until a posted task re-enables them, so a rapid double tap runs the method once. The clickable
 * views are kept so unbind can remove their listeners; unbind nulls every bound field and may run
 * only once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVGenderChooser;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

public class StyleLookMenuActivity_ViewBinding implements Unbinder
{
   /**
    * Cleared in unbind, where its null value marks the bindings as already cleared.
    */
   private StyleLookMenuActivity target;

   /**
    * Kept only so unbind can detach their click listeners.
    */
   private View selectStyleClick;
   private View readyLookClick;
   private View newsClick;

   public StyleLookMenuActivity_ViewBinding(final StyleLookMenuActivity target, View source)
   {
      this.target = target;

      // findRequiredView and its typed form throw IllegalStateException, quoting the description
      // string, when the id is missing from the layout. A layout change therefore fails at binding
      // time rather than later.
      target.cVGenderChooser = Utils.findRequiredViewAsType(source, R.id.cVGenderChooser, "field 'cVGenderChooser'", CVGenderChooser.class);
      // One lookup serves both the field and the click method, which is why the description names
      // both.
      View view = Utils.findRequiredView(source, R.id.ivSelectStylePreview, "field 'ivSelectStylePreview' and method 'selectStyleBox'");
      target.ivSelectStylePreview = Utils.castView(view, R.id.ivSelectStylePreview, "field 'ivSelectStylePreview'", ImageView.class);
      selectStyleClick = view;
      // The anonymous listener holds target, so the activity stays reachable from the view until
      // unbind removes the listener.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            target.selectStyleBox();
         }
      });
      view = Utils.findRequiredView(source, R.id.ivReadyStylePreview, "field 'ivReadyStylePreview' and method 'selectReadyBox'");
      target.ivReadyStylePreview = Utils.castView(view, R.id.ivReadyStylePreview, "field 'ivReadyStylePreview'", ImageView.class);
      readyLookClick = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            target.selectReadyBox();
         }
      });
      target.rlWearSelection = Utils.findRequiredViewAsType(source, R.id.rlWearSelection, "field 'rlWearSelection'", RelativeLayout.class);
      target.rlReadyLookSelection = Utils.findRequiredViewAsType(source, R.id.rlReadyLookSelection, "field 'rlReadyLookSelection'", RelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.rlNews, "field 'rlNews' and method 'onNewsClick'");
      target.rlNews = Utils.castView(view, R.id.rlNews, "field 'rlNews'", RelativeLayout.class);
      newsClick = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            target.onNewsClick();
         }
      });
      target.mNdCVToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_slider, "field 'mNdCVToolbar'", CVToolbar.class);
      // v_backss and v_backrl are plain View fields, so no cast is needed.
      target.v_backss =  Utils.findRequiredView(source, R.id.v_backss, "field 'v_backss'");
      target.v_backrl = Utils.findRequiredView(source, R.id.v_backrl, "field 'v_backrl'");
      target.iv_blockrl = Utils.findRequiredViewAsType(source, R.id.iv_blockrl, "field 'iv_blockrl'", ImageView.class);
      target.iv_blockss = Utils.findRequiredViewAsType(source, R.id.iv_blockss, "field 'iv_blockss'", ImageView.class);
      target.tvSelectStylePreview = Utils.findRequiredViewAsType(source,R.id.tvSelectStylePreview,"field 'tvSelectStylePreview'", TextView.class);
      target.tvReadyLookPreview = Utils.findRequiredViewAsType(source,R.id.tvReadyLookPreview,"field 'tvReadyLookPreview'", TextView.class);
   }

   @Override
   public void unbind()
   {
      StyleLookMenuActivity target = this.target;
      // A second unbind throws, because the first one nulls target.
      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.cVGenderChooser = null;
      target.ivSelectStylePreview = null;
      target.ivReadyStylePreview = null;
      target.rlWearSelection = null;
      target.rlReadyLookSelection = null;
      target.rlNews = null;
      target.mNdCVToolbar = null;
      target.v_backss = null;
      target.v_backrl = null;
      target.iv_blockrl = null;
      target.iv_blockss = null;
      target.tvSelectStylePreview = null;
      target.tvReadyLookPreview = null;
   

      // The kept view references, not the fields nulled above, let the listeners be removed after
      // the fields are cleared.
      selectStyleClick.setOnClickListener(null);
      selectStyleClick = null;
      readyLookClick.setOnClickListener(null);
      readyLookClick = null;
      newsClick.setOnClickListener(null);
      newsClick = null;
   }
}
