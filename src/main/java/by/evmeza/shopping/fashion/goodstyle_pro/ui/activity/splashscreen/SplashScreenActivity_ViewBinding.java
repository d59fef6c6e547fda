package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

/**
 * Copies the layout views into the SplashScreenActivity fields and routes clicks on btNext to
 * onClickNext.
 */
public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  private View btNextView;

  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    target.ivLogo = c_2.c(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivMain = c_2.c(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.vVideo = c_2.c(source, R.id.vVideo, "field 'vVideo'", VideoView.class);
    target.tvTextSplash = c_2.c(source, R.id.tvTextSplash, "field 'tvTextSplash'", TextView.class);
    View view;
    // The btNext view is kept in its own field so unbind can clear its click listener.
    view = c_2.b(source, R.id.btNext, "field 'btNext' and method 'onClickNext'");
    target.btNext = c_2.a(view, R.id.btNext, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // unbind may run only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivMain = null;
    target.vVideo = null;
    target.tvTextSplash = null;
    target.btNext = null;

    // The listener holds target, so clearing it drops the view's reference to the activity.
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
