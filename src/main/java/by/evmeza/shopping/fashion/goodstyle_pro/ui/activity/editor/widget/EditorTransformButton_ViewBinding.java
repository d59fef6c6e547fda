/*
 * Attaches onTouchTransform to the four direction buttons of an EditorTransformButton and stores
 * each one, cast to EditorButton, in the matching field. Each lookup is required, so the layout
 * must hold all four ids as EditorButton views or Butter Knife throws during construction. The
 * binding keeps its own view references so that unbind() can remove the touch listeners after
 * nulling the fields. A second unbind() throws.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class EditorTransformButton_ViewBinding implements Unbinder {
  private EditorTransformButton target;

  private View upView;
  private View downView;
  private View rightView;
  private View leftView;

  @SuppressLint("ClickableViewAccessibility")
  public EditorTransformButton_ViewBinding(final EditorTransformButton target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.up_transform, "field 'up_transform' and method 'onTouchTransform'");
    target.up_transform = Utils.castView(view, R.id.up_transform, "field 'up_transform'", EditorButton.class);
    upView = view;
    // All four buttons share this pattern. The listener passes the touched view itself, so
    // onTouchTransform learns which direction was pressed from the view argument, not from a
    // field.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onTouchTransform(v, event);
        // Returning true consumes every event, so the button receives the whole gesture through
        // ACTION_UP or ACTION_CANCEL, which onTouchTransform needs to stop its repeat.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.down_transform, "field 'down_transform' and method 'onTouchTransform'");
    target.down_transform = Utils.castView(view, R.id.down_transform, "field 'down_transform'", EditorButton.class);
    downView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onTouchTransform(v, event);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.right_transform, "field 'right_transform' and method 'onTouchTransform'");
    target.right_transform = Utils.castView(view, R.id.right_transform, "field 'right_transform'", EditorButton.class);
    rightView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onTouchTransform(v, event);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.left_transform, "field 'left_transform' and method 'onTouchTransform'");
    target.left_transform = Utils.castView(view, R.id.left_transform, "field 'left_transform'", EditorButton.class);
    leftView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onTouchTransform(v, event);
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    EditorTransformButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.up_transform = null;
    target.down_transform = null;
    target.right_transform = null;
    target.left_transform = null;

    // Removing the touch listeners means a touch after unbind no longer reaches the released
    // control or starts a new repeat.
    upView.setOnTouchListener(null);
    upView = null;
    downView.setOnTouchListener(null);
    downView = null;
    rightView.setOnTouchListener(null);
    rightView = null;
    leftView.setOnTouchListener(null);
    leftView = null;
  }
}
