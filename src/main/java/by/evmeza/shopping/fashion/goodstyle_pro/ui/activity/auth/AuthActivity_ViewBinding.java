/*
 * Looks up each AuthActivity field under a root view and wires three buttons to its click
 * handlers; unbind undoes all of it. Every lookup is required, so the layout must already contain
 * each id when the constructor runs. Click listeners debounce, so rapid repeated taps do not each
 * reach the handlers.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

import com.google.android.material.textfield.TextInputEditText;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private AuthActivity target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View viewEnter;

  private View viewRegister;

  private View viewOpenRegistration;

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch surfaces here rather than as a later null.
    target.cvAuthToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_auth, "field 'cvAuthToolbar'", CVToolbar.class);
    target.rootAuth = Utils.findRequiredViewAsType(source, R.id.rootAuth, "field 'rootAuth'", ConstraintLayout.class);
    target.rootRegistration = Utils.findRequiredViewAsType(source, R.id.rootRegistration, "field 'rootRegistration'", ConstraintLayout.class);
    target.tiEtRegisterFirstName = Utils.findRequiredViewAsType(source, R.id.tiEtRegisterFirstName, "field 'tiEtRegisterFirstName'", TextInputEditText.class);
    target.tiEtRegisterEmail = Utils.findRequiredViewAsType(source, R.id.tiEtRegisterEmail, "field 'tiEtRegisterEmail'", TextInputEditText.class);
    target.tiEtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.tiEtRegisterPassword, "field 'tiEtRegisterPassword'", TextInputEditText.class);
    target.tiEtRepeatPassword = Utils.findRequiredViewAsType(source, R.id.tiEtRepeatPassword, "field 'tiEtRepeatPassword'", TextInputEditText.class);
    target.tiEtAuthEmail = Utils.findRequiredViewAsType(source, R.id.tiEtAuthEmail, "field 'tiEtAuthEmail'", TextInputEditText.class);
    target.tiEtAuthPassword = Utils.findRequiredViewAsType(source, R.id.tietAuthPassword, "field 'tiEtAuthPassword'", TextInputEditText.class);
    target.cvAuthProgress = Utils.findRequiredViewAsType(source, R.id.cvAuthProgress, "field 'cvAuthProgress'", ProgressBar.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btEnter, "field 'btEnter' and method 'onClickEnter'");
    target.btEnter = Utils.castView(view, R.id.btEnter, "field 'btEnter'", Button.class);
    viewEnter = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // on Enter produces a single onClickEnter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRegister, "field 'btRegister' and method 'registerNewUser'");
    target.btRegister = Utils.castView(view, R.id.btRegister, "field 'btRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerNewUser();
      }
    });
    // This button has no field in the activity; only its listener is bound and kept for removal.
    view = Utils.findRequiredView(source, R.id.btOpenRegistration, "method 'onClickOpenRegistration'");
    viewOpenRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOpenRegistration();
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every bound field so the activity stops holding views after release.
    target.cvAuthToolbar = null;
    target.rootAuth = null;
    target.rootRegistration = null;
    target.tiEtRegisterFirstName = null;
    target.tiEtRegisterEmail = null;
    target.tiEtRegisterPassword = null;
    target.tiEtRepeatPassword = null;
    target.tiEtAuthEmail = null;
    target.tiEtAuthPassword = null;
    target.cvAuthProgress = null;
    target.btEnter = null;
    target.btRegister = null;

    // Listeners are removed so the views no longer call into the activity.
    viewEnter.setOnClickListener(null);
    viewEnter = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewOpenRegistration.setOnClickListener(null);
    viewOpenRegistration = null;
  }
}
