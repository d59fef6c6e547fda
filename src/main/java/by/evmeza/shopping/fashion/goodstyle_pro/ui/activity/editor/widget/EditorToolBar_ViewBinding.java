/*
 * Connects the EditorToolBar's child buttons to its handler methods. Four buttons are cast into
 * the toolbar's fields and given debounced click listeners that call the matching onClick method.
 * Two more are found by id but not stored on the toolbar; they get touch listeners that forward
 * every event to onTouchToolbar. The binding keeps its own reference to each of the six views so
 * that unbind() can detach the listeners as well as null the toolbar fields.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class EditorToolBar_ViewBinding implements Unbinder {
  private EditorToolBar target;

  private View firstLeftButtonView;
  private View secondLeftButtonView;
  private View thirdLeftButtonView;
  private View thirdRightButtonView;
  /**
   * Held only so that unbind() can remove the listeners set here; the toolbar itself has no field
   * for firstRightButton or secondRightButton.
   */
  private View firstRightButtonView;
  private View secondRightButtonView;

  @SuppressLint("ClickableViewAccessibility")
  public EditorToolBar_ViewBinding(final EditorToolBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.firstLeftButton, "field 'firstLeftButton' and method 'onClickFirstLeftButton'");
    target.firstLeftButton = Utils.castView(view, R.id.firstLeftButton, "field 'firstLeftButton'", EditorToolBarButton.class);
    firstLeftButtonView = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeat clicks before it calls
    // onClickFirstLeftButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFirstLeftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondLeftButton, "field 'secondLeftButton' and method 'onClickSecondLeftButton'");
    target.secondLeftButton = Utils.castView(view, R.id.secondLeftButton, "field 'secondLeftButton'", EditorToolBarButton.class);
    secondLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSecondLeftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdLeftButton, "field 'thirdLeftButton' and method 'onClickThirdLeftButton'");
    target.thirdLeftButton = Utils.castView(view, R.id.thirdLeftButton, "field 'thirdLeftButton'", EditorToolBarButton.class);
    thirdLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickThirdLeftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdRightButton, "field 'thirdRightButton' and method 'onClickThirdRightButton'");
    target.thirdRightButton = Utils.castView(view, R.id.thirdRightButton, "field 'thirdRightButton'", EditorToolBarButton.class);
    thirdRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickThirdRightButton();
      }
    });
    // The message names only the method, because this view is looked up but never cast or stored
    // on the toolbar. onTouchToolbar receives it as the View argument and checks its class itself.
    view = Utils.findRequiredView(source, R.id.firstRightButton, "method 'onTouchToolbar'");
    firstRightButtonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onTouchToolbar(v, event);
        // Returning true consumes the event. The view then keeps receiving the rest of the
        // gesture, including the ACTION_UP that stops the repeat, and its own click handling does
        // not run.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.secondRightButton, "method 'onTouchToolbar'");
    secondRightButtonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onTouchToolbar(v, event);
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    EditorToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Toolbar fields are cleared first, then each stored view loses its listener, so no later tap
    // or touch calls into the released toolbar.
    target.firstLeftButton = null;
    target.secondLeftButton = null;
    target.thirdLeftButton = null;
    target.thirdRightButton = null;

    firstLeftButtonView.setOnClickListener(null);
    firstLeftButtonView = null;
    secondLeftButtonView.setOnClickListener(null);
    secondLeftButtonView = null;
    thirdLeftButtonView.setOnClickListener(null);
    thirdLeftButtonView = null;
    thirdRightButtonView.setOnClickListener(null);
    thirdRightButtonView = null;
    firstRightButtonView.setOnTouchListener(null);
    firstRightButtonView = null;
    secondRightButtonView.setOnTouchListener(null);
    secondRightButtonView = null;
  }
}
