/*
 * Connects EditorActivity's view fields to the widgets in an inflated layout, and clears them
 * again when unbind is called. Each field is looked up by its layout id as a required view of the
 * expected type. The type and field name given with each lookup serve to describe the failure if a
 * view is missing or has the wrong type.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.BuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorSeekBarModule;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorToolBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.EditorTransformButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget.SizeButton;

public class EditorActivity_ViewBinding implements Unbinder {
  private EditorActivity target;

  /**
   * All eight widgets are looked up from the given source view. If any lookup fails, the activity
   * is left only partly bound.
   */
  public EditorActivity_ViewBinding(EditorActivity target, View source) {
    this.target = target;

    target.editorToolBar = Utils.findRequiredViewAsType(source, R.id.editorToolBar, "field 'editorToolBar'", EditorToolBar.class);
    target.mbuilder = Utils.findRequiredViewAsType(source, R.id.editorView, "field 'mbuilder'", BuilderView.class);
    target.editor_bottom = Utils.findRequiredViewAsType(source, R.id.editor_bottom, "field 'editor_bottom'", EditorBottomBar.class);
    target.etb_group_first = Utils.findRequiredViewAsType(source, R.id.etb_group_first, "field 'etb_group_first'", EditorTransformButton.class);
    target.etb_group_second = Utils.findRequiredViewAsType(source, R.id.etb_group_second, "field 'etb_group_second'", EditorTransformButton.class);
    target.drawViewLayout = Utils.findRequiredViewAsType(source, R.id.drawViewLayout, "field 'drawViewLayout'", FrameLayout.class);
    target.mSeekBarModule = Utils.findRequiredViewAsType(source, R.id.seek_module, "field 'mSeekBarModule'", EditorSeekBarModule.class);
    target.size_button = Utils.findRequiredViewAsType(source, R.id.size_button, "field 'size_button'", SizeButton.class);
  }

  /**
   * Clears the stored target first, so a second call finds it null and throws instead of clearing
   * the fields twice. It then sets every bound field to null so the activity no longer holds the
   * views.
   */
  @Override
  public void unbind() {
    EditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editorToolBar = null;
    target.mbuilder = null;
    target.editor_bottom = null;
    target.etb_group_first = null;
    target.etb_group_second = null;
    target.drawViewLayout = null;
    target.mSeekBarModule = null;
    target.size_button = null;
  }
}
