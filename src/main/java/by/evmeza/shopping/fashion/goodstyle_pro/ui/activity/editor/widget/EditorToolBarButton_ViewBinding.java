/*
 * Binds the root LinearLayout and the ImageView of an EditorToolBarButton by id, and clears both
 * fields on unbind. Both lookups are required, so the inflated layout must contain these ids with
 * these view classes or Butter Knife throws. Calling unbind() a second time throws.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class EditorToolBarButton_ViewBinding implements Unbinder {
  private EditorToolBarButton target;

  public EditorToolBarButton_ViewBinding(EditorToolBarButton target, View source) {
    this.target = target;

    target.llRootEditorToolBarButton = Utils.findRequiredViewAsType(source, R.id.llRootEditorToolBarButton, "field 'llRootEditorToolBarButton'", LinearLayout.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivItem, "field 'ivItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditorToolBarButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootEditorToolBarButton = null;
    target.ivItem = null;
  }
}
