/*
 * Binds the title image view of MainMenuActivity by id and clears it in unbind, which throws if
 * called a second time.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class MainMenuActivity_ViewBinding implements Unbinder {
  private MainMenuActivity target;

  public MainMenuActivity_ViewBinding(MainMenuActivity target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the activity's reference to the view.
    target.ivTitle = null;
  }
}
