/*
 * Fills the views of an EditorSeekBarModule from its inflated layout and later clears them again.
 * The constructor looks up twelve views by id and stores each in the matching field of the target:
 * four LinearLayout rows, four TextView labels and four SeekBar controls. unbind() sets all twelve
 * back to null and can run only once per binding instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class EditorSeekBarModule_ViewBinding implements Unbinder {
  private EditorSeekBarModule target;

  /**
   * Every lookup is required: a missing id or a view of another class makes Butter Knife throw.
   * The layout passed as source must therefore contain all twelve views with these types.
   */
  public EditorSeekBarModule_ViewBinding(EditorSeekBarModule target, View source) {
    this.target = target;

    target.firstSeekBarModule = Utils.findRequiredViewAsType(source, R.id.firstSeekBarModule, "field 'firstSeekBarModule'", LinearLayout.class);
    target.secondSeekBarModule = Utils.findRequiredViewAsType(source, R.id.secondSeekBarModule, "field 'secondSeekBarModule'", LinearLayout.class);
    target.thirdSeekBarModule = Utils.findRequiredViewAsType(source, R.id.thirdSeekBarModule, "field 'thirdSeekBarModule'", LinearLayout.class);
    target.fourthSeekBarModule = Utils.findRequiredViewAsType(source, R.id.fourthSeekBarModule, "field 'fourthSeekBarModule'", LinearLayout.class);
    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.firstTextView, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.secondTextView, "field 'secondTextView'", TextView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.thirdTextView, "field 'thirdTextView'", TextView.class);
    target.fourthTextView = Utils.findRequiredViewAsType(source, R.id.fourthTextView, "field 'fourthTextView'", TextView.class);
    target.firstSeekBar = Utils.findRequiredViewAsType(source, R.id.firstSeekBar, "field 'firstSeekBar'", SeekBar.class);
    target.secondSeekBar = Utils.findRequiredViewAsType(source, R.id.secondSeekBar, "field 'secondSeekBar'", SeekBar.class);
    target.thirdSeekBar = Utils.findRequiredViewAsType(source, R.id.thirdSeekBar, "field 'thirdSeekBar'", SeekBar.class);
    target.fourthSeekBar = Utils.findRequiredViewAsType(source, R.id.fourthSeekBar, "field 'fourthSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the stored target before touching any fields, so a second unbind() call
    // finds null and throws instead of clearing again.
    EditorSeekBarModule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the module's view fields are null, so code in the module must not use them once
    // the binding is released.
    target.firstSeekBarModule = null;
    target.secondSeekBarModule = null;
    target.thirdSeekBarModule = null;
    target.fourthSeekBarModule = null;
    target.firstTextView = null;
    target.secondTextView = null;
    target.thirdTextView = null;
    target.fourthTextView = null;
    target.firstSeekBar = null;
    target.secondSeekBar = null;
    target.thirdSeekBar = null;
    target.fourthSeekBar = null;
  }
}
