/*
 * Binds the splash layout's views to the activity's fields and routes clicks on the next button to
 * onClickNext. unbind reverses this once, clearing every field and the click listener so the views
 * no longer point at the activity.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  private View btNextView;

  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.vVideo = Utils.findRequiredViewAsType(source, R.id.vVideo, "field 'vVideo'", VideoView.class);
    target.tvTextSplash = Utils.findRequiredViewAsType(source, R.id.tvTextSplash, "field 'tvTextSplash'", TextView.class);
    View view;
    // The button is looked up once as a plain View, so the same object can be cast into the field
    // and also kept for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'onClickNext'");
    target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
    btNextView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onClickNext
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivMain = null;
    target.vVideo = null;
    target.tvTextSplash = null;
    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
