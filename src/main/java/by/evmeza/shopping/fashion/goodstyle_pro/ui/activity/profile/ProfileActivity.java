/*
 * Shows the signed-in user's profile and settings: name and email, the selected theme, a fixed
 * version label, and links to favourites, a website and the policy dialog. onCreate injects the
 * presenter, binds views (which attaches it), sets up the toolbar, reads the main config and shows
 * the theme. onStart then asks the presenter to load the user, and the result arrives through
 * showUser or showError. Logout goes through the presenter to onLoggedOut, which opens the auth
 * screen for a result, and a successful return reloads the profile. Choosing a different theme
 * saves it and offers an app restart.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.policy.PolicyDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.Theme;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.BrowserActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.ThemeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

/**
 * ProfileActivity for show user profile info.
 */
public class ProfileActivity extends BaseActivity implements ProfileView {
	ProfilePresenter presenter;
	@BindView(R.id.toolbar_profile)
	CVToolbar cvProfileToolbar;
	@BindView(R.id.tvUserName)
	TextView tvFirstName;
	@BindView(R.id.tvUserEmail)
	TextView tvUserEmail;
	@BindView(R.id.tvCurrentTheme)
	TextView tvCurrentTheme;
	@BindView(R.id.tv_version)
	TextView tv_version;
	/**
	 * Index into Theme.values(), refreshed by applyCurrentTheme from getThemeIndex.
	 */
	private int themeIndex;
	/**
	 * Read from the launching intent and handed on to FavoriteActivity; it is null when the extra
	 * is absent.
	 */
	private StyleSelection mainConfig;
	@Override protected void bindButterKnife() {
		super.bindButterKnife();
		presenter.attach(this);
	}
	@Override protected void unbindViews() {
		super.unbindViews();
		// Detaching clears the presenter's subscriptions, so pending loads cannot reach views
		// after they are unbound.
		presenter.detach();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 9 matches the request code used by openAuthScreen, so only a successful return from that
		// screen reloads the profile.
		if(resultCode == Activity.RESULT_OK && requestCode == 9)
			reloadProfile();
	}
	@OnClick
	void onClickFavorite() {
		openFavorites();
	}
	@OnClick
	void onClickWeb() {
		openBrowser("https://studio.example");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or Android throws; the fullscreen
		// flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_profile);
		// setupComponent must come before bindButterKnife, because binding attaches the injected
		// presenter.
		setupComponent();
		bindButterKnife();
		setupToolbar();
		readExtras();
		applyCurrentTheme();
		showVersion();
	}
	@OnClick
	void onPoliceClick() {
		openPolicy();
	}
	@OnClick
	void onSelectTheme() {
		showThemePicker();
	}
	@Override protected void onStart() {
		super.onStart();
		// Runs on every start, so returning to this screen refreshes the name and email.
		presenter.loadUser();
	}
	@Override public void onBackPressed() {
		super.onBackPressed();
	}
	private void applyTheme(int newThemeIndex) {
		// Picking the current theme again does nothing; otherwise the choice is saved, the label
		// is updated and a restart is offered.
		if(themeIndex != newThemeIndex) {
			themeIndex = newThemeIndex;
			saveTheme(newThemeIndex);
			applyCurrentTheme();
			showRestartDialog();
		}
	}
	private void openAuthScreen() {
		Intent intent = new Intent(ProfileActivity.this, AuthActivity.class);
		startActivityForResult(intent, 9);
	}
	private void openBrowser(String site) {
		Intent intent = new Intent(ProfileActivity.this, BrowserActivity.class);
		intent.putExtra("biz.yourstyle.constants.PARAMETER_BROWSER", site);
		startActivity(intent);
	}
	private void openFavorites()
	{
		Intent intent = new Intent(ProfileActivity.this, FavoriteActivity.class);
		// Uses the same key as readExtras, so FavoriteActivity receives the config this screen was
		// given.
		intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
		startActivity(intent);
	}
	private void readExtras() {
		if(getIntent() != null)
			mainConfig = (StyleSelection) getIntent()
				.getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
	}
	private void fillUserInfo(ProductDetails user) {
		tvFirstName.setText(user.getSummary());
		tvUserEmail.setText(user.getExtra());
	}
	private void showVersion() {
		tv_version.setText("1.0.1");
	}
	private void showRestartDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
		// Only the positive button acts; cancel just closes the dialog and leaves the new theme
		// saved.
		builder.setTitle(R.string.theme_attention)
			.setMessage(R.string.theme_restart)
			.setPositiveButton(R.string.choose, (dialog, which) -> restartApp(dialog, which))
			.setNegativeButton(R.string.cancel, null)
			.show();
	}
	private void openPolicy() {
		PolicyDialog dialog = new PolicyDialog();
		dialog.create(ProfileActivity.this);
		dialog.show();
	}
	private void showThemePicker() {
		ThemeDialog dialog = new ThemeDialog();
		dialog.setSelectedTheme(themeIndex);
		dialog.setThemeListener(theme -> applyTheme(theme));
		dialog.show(getSupportFragmentManager(), ThemeDialog.TAG);
	}
	private void reloadProfile() {
		presenter.loadUser();
	}
	private void applyCurrentTheme() {
		themeIndex = getThemeIndex();
		// themeIndex must be a valid ordinal of Theme, or this array lookup throws
		// ArrayIndexOutOfBoundsException.
		Theme theme = Theme.values()[themeIndex];
		int nameRes = theme.getNameRes();
		int colorRes = theme.getColorRes();
		tvCurrentTheme.setText(nameRes);
		tvCurrentTheme.setTextColor(ContextCompat.getColor(ProfileActivity.this, colorRes));
	}
	private void setupToolbar() {
		cvProfileToolbar.setToolbarState(CVButton.ButtonType.BACK, getString(R.string.profile), false,
			CVButton.ButtonType.LOGOUT);
		cvProfileToolbar.setListener(type -> onToolbarButton(type));
	}
	private void setupComponent() {
		getAppComponent().initProfileInjector();
		getAppComponent().getProfileInjector().inject(this);
	}
	private void onToolbarButton(CVButton.ButtonType type) {
		switch(type) {
		case LOGOUT:
			// Passes true as the loader's flag; the presenter calls onLoggedOut only when the
			// loader emits true.
			presenter.logout(true);
			break;
		case BACK:
			onBackPressed();
			break;
		}
	}
	private void restartApp(DialogInterface dialog, int which) {
		// The launch intent is null when the package has no launcher activity, and then nothing
		// happens; with CLEAR_TASK and NEW_TASK the new launch replaces the activities of the
		// current task.
		Intent i = getBaseContext().getPackageManager()
			.getLaunchIntentForPackage(getBaseContext().getPackageName());
		if(i != null) {
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
	}
	@Override
	public void showUser(ProductDetails user) {
		fillUserInfo(user);
	}
	@Override
	public void onLoggedOut() {
		openAuthScreen();
	}
	@Override
	public void showError(Throwable e)
	{
		startErrorActivity(e, false);
	}
}
