/*
 * Full-screen intro screen that plays a video when the network is reachable and otherwise opens
 * the error screen. On each start it asks the presenter for a ready check; when that check emits,
 * onReady starts token validation, and an error from any presenter request reaches showError and
 * opens the error screen. Pressing the next button stops playback, starts a current-item load,
 * logs a tracking event and replaces this screen with the style-look menu.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.errors.ApiException;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.ErrorType;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.VideoPlayerHelper;

public class SplashScreenActivity
    extends BaseActivity
    implements SplashScreenView {

  @BindView(R.id.ivLogo) ImageView ivLogo;
  @BindView(R.id.ivMain) ImageView ivMain;
  @BindView(R.id.vVideo) VideoView vVideo;
  @BindView(R.id.tvTextSplash) TextView tvTextSplash;
  @BindView(R.id.btNext) Button btNext;

  SplashScreenPresenter presenter;

  @Override
  public void onDataAvailable() {
  }

  @Override
  public void onDataEmpty() {
  }

  @Override
  public void onReady() {
    validateShein();
  }

  @Override
  public void showError(Throwable error) {
    startErrorActivity(error, false);
  }

  @OnClick(R.id.btNext)
  void onClickNext() {
    // Playback is stopped first, since startStyleLookMenu finishes this activity at the end of
    // this handler.
    vVideo.stopPlayback();
    presenter.loadCurrentItem();

    //запись события (нажатие кнопки)
    GoodStyleApplication.getInstance()
        .getFirebaseManager()
        .trackEvent("Start_App_button");
    startStyleLookMenu();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title feature must be requested before setContentView adds content, because Android
    // rejects the request after that.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow()
        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash_screen);
    // The presenter is injected and attached here, so it is ready before onStart calls checkReady
    // on it.
    initPresenter();
    bindButterKnife();
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.checkReady();

    // Runs on every start, so returning to this screen plays the video again or opens the error
    // screen again.
    checkConnectionAndPlay();
  }

  private void validateShein() {
    presenter.validateToken("shein");
  }

  private void initPresenter() {
    getAppComponent().initSplashScreenInjector();
    getAppComponent().getSplashScreenInjector().inject(this);
    presenter.attach(this);
  }

  private void showNoInternet() {
    startErrorActivity(new ApiException(getString(R.string.error_internet_not_available),
        ErrorType.INTERNET_IS_NOT_AVAILABLE), true);
  }

  /**
   * A new VideoPlayerHelper is created on each call and plays into vVideo with this activity passed
   * along.
   */
  private void playVideo() {
    VideoPlayerHelper videoHelper = new VideoPlayerHelper();
    videoHelper.playVideo(vVideo, SplashScreenActivity.this);
  }

  private void checkConnectionAndPlay() {
    if (isNetworkAvailable()) {
      playVideo();
    } else {
      showNoInternet();
    }
  }
  public void startStyleLookMenu() {
    startActivity(new Intent(this, StyleLookMenuActivity.class));
    // Finishing removes this screen from the back stack, so Back from the menu does not lead here.
    this.finish();
  }
}
