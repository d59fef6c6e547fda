/*
 * Builds a chooser screen with three tiles, each pairing a looping video with a preview image that
 * covers it until playback starts. initViews injects the presenter and loads two fade animations.
 * When the host is MainMenuActivity and the network is up, it also points the three VideoViews at
 * remote videos, and each prepared listener then starts its video and fades its preview out. The
 * paused flag links onPause and onResume, so players are paused once and resumed only if they were
 * paused. Taps either hand navigation to MainMenuActivity or open BrowserActivity on a news page.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.BrowserActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.MainMenuActivity;

/**
 * WearLookWardrobeNewsFragment = fragment with style look, wardrobe and news.
 */
public class WearLookWardrobeNewsFragment extends BaseFragment implements MvpView
{
 public static final String FRAGMENT_TAG = WearLookWardrobeNewsFragment.class.getName();
 /**
  * Package-private and not final, so WearLookWardrobeNewsFragmentInjector can assign it; it is
  * null until initViews runs injection.
  */
 WearLookWardrobeNewsPresenter presenter;
 @BindView(R.id.vSelectWear)
 VideoView vSelectWear;
 @BindView(R.id.ivSelectWearPreview)
 ImageView ivSelectWearPreview;
 @BindView(R.id.vWardrobe)
 VideoView vWardrobe;
 @BindView(R.id.ivWardrobePreview)
 ImageView ivWardrobePreview;
 @BindView(R.id.vNews)
 VideoView vNews;
 @BindView(R.id.ivNewsPreview)
 ImageView ivNewsPreview;
 private Animation fadeOutAnimation, fadeInAnimation;
 /**
  * True between pauseVideos and resumeVideos; it stops a second pause, and it lets onResume skip
  * resuming on the first start, when nothing was paused.
  */
 private boolean paused;
 public static WearLookWardrobeNewsFragment newInstance()
 {
  // args is an empty Bundle; this class never reads any argument back.
  WearLookWardrobeNewsFragment fragment = new WearLookWardrobeNewsFragment();
  Bundle args = new Bundle();
  fragment.setArguments(args);
  return fragment;
 }
 @Override
 protected int getLayoutId()
 {
  return R.layout.fragment_wearlook_wardrobe_news;
 }
 @Override
 protected void initViews()
 {
  // The main menu injector is set up before use, and injection must come before presenter.attach,
  // which would otherwise dereference a null presenter.
  getAppComponent().initMainMenuInjector();
  getAppComponent().getMainMenuInjector().injectWearLookWardrobeNewsFragment(this);
  presenter.attach(this);
  // Each animation is created once, and the same instance is started on all three previews.
  fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
  fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
  setupVideosOrLogin();
 }
 private void setupVideosOrLogin()
 {
  // Nothing happens when the host is another activity type; when offline, the error is shown and
  // no video path is set, so the previews stay and no player listener ever fires.
  FragmentActivity activity = getActivity();
  if(activity instanceof MainMenuActivity)
  {
   MainMenuActivity mainMenuActivity = (MainMenuActivity) activity;
   if(mainMenuActivity.isNetworkAvailable())
    setupVideos();
   else mainMenuActivity.showNoInternetError();
  }
 }
 private void setupVideos()
 {
  // Setting a path starts asynchronous preparation; the listeners attached below receive its
  // outcome.
  vSelectWear.setVideoPath("https://app.example/videos/video1.mp4");
  vSelectWear.setOnPreparedListener(this::onSelectWearPrepared);
  vSelectWear.setOnCompletionListener(this::onSelectWearCompleted);
  vSelectWear.setOnErrorListener(this::onSelectWearError);
  vWardrobe.setVideoPath("https://app.example/videos/video2.mp4");
  vWardrobe.setOnPreparedListener(this::onWardrobePrepared);
  vWardrobe.setOnCompletionListener(this::onWardrobeCompleted);
  vWardrobe.setOnErrorListener(this::onWardrobeError);
  vNews.setVideoPath("https://app.example/videos/video3.mp4");
  vNews.setOnPreparedListener(this::onNewsPrepared);
  vNews.setOnCompletionListener(this::onNewsCompleted);
  vNews.setOnErrorListener(this::onNewsError);
 }
 private void onSelectWearPrepared(MediaPlayer mediaPlayer)
 {
  vSelectWear.start();
  // The preview fades out only once the video is prepared, so the tile is not left showing an
  // empty player while the stream loads.
  ivSelectWearPreview.startAnimation(fadeOutAnimation);
 }
 private void onSelectWearCompleted(MediaPlayer mediaPlayer)
 {
  // Calling start after completion plays the video again from the beginning, which makes it loop.
  vSelectWear.start();
 }
 private boolean onSelectWearError(MediaPlayer mediaPlayer, int i, int i1)
 {
  // Returning true marks the error as handled, so VideoView shows no error dialog and the
  // completion listener is not called; the preview becomes visible again over the failed player.
  ivSelectWearPreview.setVisibility(View.VISIBLE);
  return true;
 }
 private void onWardrobePrepared(MediaPlayer mediaPlayer)
 {
  vWardrobe.start();
  ivWardrobePreview.startAnimation(fadeOutAnimation);
 }
 private void onWardrobeCompleted(MediaPlayer mediaPlayer)
 {
  vWardrobe.start();
 }
 private boolean onWardrobeError(MediaPlayer mediaPlayer, int i, int i1)
 {
  ivWardrobePreview.setVisibility(View.VISIBLE);
  return true;
 }
 private void onNewsPrepared(MediaPlayer mediaPlayer)
 {
  vNews.start();
  ivNewsPreview.startAnimation(fadeOutAnimation);
 }
 private void onNewsCompleted(MediaPlayer mediaPlayer)
 {
  vNews.start();
 }
 private boolean onNewsError(MediaPlayer mediaPlayer, int i, int i1)
 {
  ivNewsPreview.setVisibility(View.VISIBLE);
  return true;
 }
 @Override public void onStop()
 {
  super.onStop();
 }
 // Fades the previews back in and resumes playback paused earlier
 @Override public void onResume()
 {
  super.onResume();
  // Previews fade in first so they cover the players; VideoView.resume reopens each video, and its
  // prepared listener fades the preview out again once playback restarts.
  fadeInPreviews();
  if(paused) resumeVideos();
 }
 private void fadeInPreviews()
 {
  ivSelectWearPreview.startAnimation(fadeInAnimation);
  ivWardrobePreview.startAnimation(fadeInAnimation);
  ivNewsPreview.startAnimation(fadeInAnimation);
 }
 private void resumeVideos()
 {
  if(vSelectWear != null) vSelectWear.resume();
  if(vWardrobe != null) vWardrobe.resume();
  if(vNews != null) vNews.resume();
  // Cleared here so that the next onPause pauses again.
  paused = false;
 }
 // Pauses playback unless it is already paused
 @Override public void onPause()
 {
  super.onPause();
  // Pauses only when not already paused, then sets the flag that onResume checks.
  if(!paused) pauseVideos();
 }
 // Releases the presenter
 @Override public void onDestroyView()
 {
  super.onDestroyView();
  // Pairs with the attach in initViews.
  presenter.detach();
 }
 private void pauseVideos()
 {
  // The null checks tolerate view fields that the view binding's unbind has set to null.
  if(vSelectWear != null) vSelectWear.pause();
  if(vWardrobe != null) vWardrobe.pause();
  if(vNews != null) vNews.pause();
  paused = true;
 }
 private void stopVideos()
 {
  // stopPlayback stops and releases each player.
  if(vSelectWear != null) vSelectWear.stopPlayback();
  if(vWardrobe != null) vWardrobe.stopPlayback();
  if(vNews != null) vNews.stopPlayback();
 }
 @OnClick void onSelectWearClick()
 {
  FragmentActivity activity = getActivity();
  if(activity instanceof MainMenuActivity)
  {
   // All three players are stopped before the menu opens; when the host is not MainMenuActivity
   // the tap is ignored and playback continues.
   stopVideos();
   MainMenuActivity mainMenuActivity = (MainMenuActivity) activity;
   mainMenuActivity.openStyleLookMenu();
  }
 }
 @OnClick void onWardrobeClick()
 {
  FragmentActivity activity = getActivity();
  if(activity instanceof MainMenuActivity)
  {
   MainMenuActivity mainMenuActivity = (MainMenuActivity) activity;
   mainMenuActivity.openWardrobeScreen();
  }
 }
 @OnClick void onNewsClick()
 {
  Intent intent = new Intent(getActivity(), BrowserActivity.class);
  // The target address travels under this extra key, the same key ProfileActivity uses when it
  // opens BrowserActivity.
  intent.putExtra("biz.yourstyle.constants.PARAMETER_BROWSER", "https://app.example/news/");
  startActivity(intent);
 }
}
