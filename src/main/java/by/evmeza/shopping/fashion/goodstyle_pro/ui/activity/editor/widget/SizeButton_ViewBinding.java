/*
 * Connects SizeButton to its inflated layout. The constructor finds each of the four size views in
 * source, casts it to EditorButton, stores it in the matching field, keeps the raw view, and
 * attaches a click listener that calls the matching onClick handler. unbind() undoes all of this
 * once. A missing id or wrong view type makes ButterKnife's Utils throw while binding, using the
 * description string in its message.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class SizeButton_ViewBinding implements Unbinder {
  private SizeButton target;

  private View sizeSView;
  private View sizeMView;
  private View sizeLView;
  private View sizeXLView;

  /**
   * Fields are assigned before listeners are attached, so each handler can rely on every button
   * field being set.
   */
  public SizeButton_ViewBinding(SizeButton target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_size_S, "field 'iv_size_S' and method 'onClickS'");
    target.iv_size_S = Utils.castView(view, R.id.iv_size_S, "field 'iv_size_S'", EditorButton.class);
    sizeSView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickS();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_size_M, "field 'iv_size_M' and method 'onClickM'");
    target.iv_size_M = Utils.castView(view, R.id.iv_size_M, "field 'iv_size_M'", EditorButton.class);
    sizeMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickM();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_size_L, "field 'iv_size_L' and method 'onClickL'");
    target.iv_size_L = Utils.castView(view, R.id.iv_size_L, "field 'iv_size_L'", EditorButton.class);
    sizeLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickL();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_size_XL, "field 'iv_size_XL' and method 'onClickXL'");
    target.iv_size_XL = Utils.castView(view, R.id.iv_size_XL, "field 'iv_size_XL'", EditorButton.class);
    sizeXLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXL();
      }
    });
  }

  /**
   * Clears the four fields and detaches each listener, so the views no longer call back into the
   * SizeButton.
   */
  @Override
  public void unbind() {
    SizeButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above and throws
    // instead of clearing twice.
    this.target = null;

    target.iv_size_S = null;
    target.iv_size_M = null;
    target.iv_size_L = null;
    target.iv_size_XL = null;

    sizeSView.setOnClickListener(null);
    sizeSView = null;
    sizeMView.setOnClickListener(null);
    sizeMView = null;
    sizeLView.setOnClickListener(null);
    sizeLView = null;
    sizeXLView.setOnClickListener(null);
    sizeXLView = null;
  }
}
