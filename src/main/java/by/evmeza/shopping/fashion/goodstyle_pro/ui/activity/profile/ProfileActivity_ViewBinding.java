/*
 * Connects ProfileActivity to its layout. The constructor looks up the toolbar and four text views
 * into the activity's fields, and attaches click handlers to four views. One of these is the theme
 * label, which is both a field and a click target. Each clickable view is kept so that unbind can
 * remove its listener; unbind also nulls the activity's view fields and the target.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

public class ProfileActivity_ViewBinding implements Unbinder
{
 private ProfileActivity target;
 private View viewCurrentTheme;
 private View viewUserFavorites;
 private View viewSite;
 private View viewConfidentiality;
 public ProfileActivity_ViewBinding(ProfileActivity target, View source)
 {
  this.target = target;
  View view;
  target.cvProfileToolbar = Utils
   .findRequiredViewAsType(source, R.id.toolbar_profile, "field 'cvProfileToolbar'",
    CVToolbar.class);
  target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvUserName,
   "field 'tvFirstName'", TextView.class);
  target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tvUserEmail,
   "field 'tvUserEmail'", TextView.class);
  // The theme label needs both its field and a listener, so it is found once as a plain View and
  // cast afterwards; castView throws IllegalStateException if it is not a TextView.
  view = Utils.findRequiredView(source, R.id.tvCurrentTheme,
   "field 'tvCurrentTheme' and method 'onSelectTheme'");
  target.tvCurrentTheme = Utils
   .castView(view, R.id.tvCurrentTheme, "field 'tvCurrentTheme'", TextView.class);
  viewCurrentTheme = view;
  view.setOnClickListener(new DebouncingOnClickListener()
  {
   @Override
   public void doClick(View v)
   {
    target.onSelectTheme();
   }
  });
  target.tv_version = Utils
   .findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  view = Utils
   .findRequiredView(source, R.id.llUserFavorites, "method 'onClickFavorite'");
  viewUserFavorites = view;
  // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap starts
  // FavoriteActivity once.
  view.setOnClickListener(new DebouncingOnClickListener()
  {
   @Override
   public void doClick(View v)
   {
    target.onClickFavorite();
   }
  });
  view = Utils.findRequiredView(source, R.id.tv_site, "method 'onClickWeb'");
  viewSite = view;
  view.setOnClickListener(new DebouncingOnClickListener()
  {
   @Override
   public void doClick(View v)
   {
    target.onClickWeb();
   }
  });
  view = Utils.findRequiredView(source, R.id.tv_confidentiality, "method 'onPoliceClick'");
  viewConfidentiality = view;
  view.setOnClickListener(new DebouncingOnClickListener()
  {
   @Override
   public void doClick(View v)
   {
    target.onPoliceClick();
   }
  });
 }
 @Override
 public void unbind()
 {
  ProfileActivity target = this.target;
  // Calling unbind twice fails here rather than dereferencing listener views that were already
  // cleared.
  if(target == null) throw new IllegalStateException(
   "Bindings already cleared.");
  this.target = null;
  target.cvProfileToolbar = null;
  target.tvFirstName = null;
  target.tvUserEmail = null;
  target.tvCurrentTheme = null;
  target.tv_version = null;
  // Removing the listeners lets the views drop the anonymous classes, which reference the
  // activity.
  viewCurrentTheme.setOnClickListener(null);
  viewCurrentTheme = null;
  viewUserFavorites.setOnClickListener(null);
  viewUserFavorites = null;
  viewSite.setOnClickListener(null);
  viewSite = null;
  viewConfidentiality.setOnClickListener(null);
  viewConfidentiality = null;
 }
}
