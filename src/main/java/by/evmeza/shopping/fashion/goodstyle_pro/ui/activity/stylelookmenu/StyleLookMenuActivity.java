/*
 * Drives the main menu screen: a gender chooser, two preview tiles that open style selection or
 * ready looks, an optional news row and a toolbar profile button. The presenter is injected in
 * onCreate, attached once views are bound and detached on unbind, and the overridden show methods
 * receive its results. Style data from showStyles decides which genders unlock the tiles; this is
 * checked on each gender change and each tile tap. The profile button goes through a subscription
 * check, possibly passing the auth screen. A sale flag on the observed look opens a rating dialog
 * that leads to a store page or a text review.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.rate.RateDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.BrowserActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.ProfileActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVGenderChooser;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

@SuppressLint("NonConstantResourceId")
public class StyleLookMenuActivity extends BaseActivity implements StyleLookMenuView, RateDialog.RateListener
{


   /**
    * Package-private so code in this package can assign it. It must be set by the inject call in
    * setupPresenter before bindButterKnife attaches it.
    */
   StyleLookMenuPresenter presenter;

   @BindView(R.id.cVGenderChooser) CVGenderChooser cVGenderChooser;

   @BindView(R.id.ivSelectStylePreview) ImageView ivSelectStylePreview;
   @BindView(R.id.ivReadyStylePreview) ImageView ivReadyStylePreview;


   @BindView(R.id.rlWearSelection) RelativeLayout rlWearSelection;
   @BindView(R.id.rlReadyLookSelection) RelativeLayout rlReadyLookSelection;
   @BindView(R.id.rlNews) RelativeLayout rlNews;
   @BindView(R.id.toolbar_slider) CVToolbar mNdCVToolbar;
   @BindView(R.id.v_backss) View v_backss;
   @BindView(R.id.v_backrl) View v_backrl;
   @BindView(R.id.iv_blockrl) ImageView iv_blockrl;
   @BindView(R.id.iv_blockss) ImageView iv_blockss;
   @BindView(R.id.tvSelectStylePreview) TextView tvSelectStylePreview;
   @BindView(R.id.tvReadyLookPreview) TextView tvReadyLookPreview;


   /**
    * Stays null until showStyles delivers data. Until then containsGender returns false, so both
    * preview tiles stay locked.
    */
   private FilterHeader shopsData = null;

   private void setupGenderChooser()
   {
      cVGenderChooser.setListener(this::onGenderSelected);
   }

   private void setupToolbar()
   {
      mNdCVToolbar.setToolbarState(null, null, true, CVButton.ButtonType.PROFILE);
      mNdCVToolbar.setListener(this::onToolbarClick);
   }

   private void setupPresenter()
   {
      // The injector is initialised before it is fetched, and the presenter is used right after
      // inject.
      getAppComponent().initStyleLookMenuInjector();
      getAppComponent().getStyleLookMenuInjector().inject(this);
   }

   private void onToolbarClick(CVButton.ButtonType buttonType)
   {
      // Any button type other than PROFILE is ignored. For PROFILE the analytics event is tracked
      // after the presenter call.
      switch (buttonType)
      {
         case PROFILE:
         {
            presenter.observeSubscription();
            GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Cabinet_button");
            break;
         }
      }
   }

   private void openAuth()
   {
      // Request code 9 is matched in onActivityResult, which opens the profile only on RESULT_OK.
      startActivityForResult(new Intent(this, AuthActivity.class), 9);
   }

   private void openProfile()
   {
      Intent startIntent = new Intent(this, ProfileActivity.class);
      // Each launcher builds a StyleSelection from the gender currently active in the chooser plus
      // a fixed type. The profile and select-style launchers both use SELECT_STYLE_TYPE.
      StyleSelection.StyleSelectionBuilder businessBuilder = new StyleSelection.StyleSelectionBuilder();
      businessBuilder.setStyle(cVGenderChooser.getActivated());
      businessBuilder.setType(StyleType.SELECT_STYLE_TYPE);

      startIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", businessBuilder.build());
      startActivity(startIntent);
   }

   private void openReadyLooks()
   {
      Intent startIntent = new Intent(this, ReadyStyleActivity.class);
      StyleSelection.StyleSelectionBuilder businessBuilder = new StyleSelection.StyleSelectionBuilder();
      businessBuilder.setStyle(cVGenderChooser.getActivated());
      businessBuilder.setType(StyleType.READY_LOOKS_TYPE);

      startIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", businessBuilder.build());
      // Ready looks carries a second extra, built by buildReadyLookConfig, alongside the main
      // config.
      startIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_READY_LOOK", buildReadyLookConfig());
      startActivity(startIntent);
   }

   private void openSelectStyle()
   {
      Intent startIntent = new Intent(this, SelectStyleActivity.class);
      StyleSelection.StyleSelectionBuilder businessBuilder = new StyleSelection.StyleSelectionBuilder();
      businessBuilder.setStyle(cVGenderChooser.getActivated());
      businessBuilder.setType(StyleType.SELECT_STYLE_TYPE);

      startIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", businessBuilder.build());
      startIntent.putExtra("biz.yourstyle.constants.EXTRA_WEAR", buildWearConfig());
      startActivity(startIntent);
   }

   private boolean containsGender(Gender gender)
   {
      // Linear scan using == on enum constants. A null shopsData, or a gender absent from its
      // items, gives false.
      if (shopsData != null)
      {
         for (Gender item : shopsData.getItems())
         {
            if (item == gender) return true;
         }
      }
      return false;
   }

   private void onGenderSelected(Gender gender)
   {
      // Trace: MALE gives 1, GIRL gives 3, BOY keeps the initial 4, and any other value gives 2.
      // The labels are updated from the current shopsData first, then the code is saved.
      int genderCode = 4;
      switch (gender)
      {
         case MALE:
            genderCode = 1;
            break;
         case GIRL:
            genderCode = 3;
            break;
         case BOY:
            break;
         default:
            genderCode = 2;
            break;
      }
      updatePreviewLabels(containsGender(gender));
      presenter.saveGender(genderCode);
   }

   @Override
   protected void bindButterKnife()
   {
      // Attaching after super has bound the views means the view fields already exist once the
      // presenter is attached.
      super.bindButterKnife();
      presenter.attach(this);
   }

   @Override
   protected void unbindViews()
   {
      // The presenter is detached only after the views are unbound.
      super.unbindViews();
      presenter.detach();
   }

   @Override
   public void showSubscriptionStatus(Boolean isSuscribed)
   {
      // True opens AuthActivity, whose OK result then opens the profile. False opens the profile
      // directly.
      if (isSuscribed)
      {
         openAuth();
      } else
      {
         openProfile();
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);
      // Other request codes and cancelled results are ignored.
      if (requestCode == 9 && resultCode == Activity.RESULT_OK)
      {
         openProfile();
      }
   }

   private void showRateDialog()
   {
      // Star-rating dialog with a close button. With this activity as its listener, its outcome
      // arrives through the RateListener methods below.
      RateDialog dialog = new RateDialog();
      dialog.create(this);
      dialog.setListener(this);
      dialog.setCloseButton();
      dialog.setEnterButton(getResources().getString(R.string.alert_rate));
      dialog.showRatingInput();
      dialog.show();
   }

   private ListedProduct buildReadyLookConfig()
   {
      ListedProduct.ListedProductBuilder listedProductBuilder = new ListedProduct.ListedProductBuilder();
      listedProductBuilder.setCode(0);
      ProductSummary.ProductSummaryBuilder productSummaryBuilder = new ProductSummary.ProductSummaryBuilder();
      productSummaryBuilder.setCode(0);
      listedProductBuilder.setProduct(productSummaryBuilder.build());
      return listedProductBuilder.build();
   }

   private ProductItem buildWearConfig()
   {
      ProductItem.ProductItemBuilder productItemBuilder = new ProductItem.ProductItemBuilder();
      productItemBuilder.withCode(0);
      Product.ProductBuilder product = new Product.ProductBuilder();
      product.setCode(0);
      productItemBuilder.withDetails(product.build());
      return productItemBuilder.build();
   }

   @Override
   public void onHighRating()
   {
      openMarketPage();
   }

   private void openMarketPage()
   {
      final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
      // Tries the market scheme first. When no installed app handles it, ActivityNotFoundException
      // is caught and the same package id is opened as a web page instead.
      Uri uri = Uri.parse("market://details?id=" + appPackageName);
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      try
      {
         startActivity(goToMarket);
      } catch (android.content.ActivityNotFoundException anfe)
      {
         startActivity(new Intent(Intent.ACTION_VIEW,
         Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
      }
   }

   @Override
   public void onLowRating()
   {
      // A second dialog offers text input and a send button instead of stars; its text arrives in
      // onTextRate.
      RateDialog dialog = new RateDialog();
      dialog.create(this);
      dialog.setListener(this);
      dialog.setEnterButton(getResources().getString(R.string.edit_send));
      dialog.setCloseButton();
      dialog.showTextInput();
      dialog.show();
   }

   @Override
   public void onTextRate(String text)
   {
      // The review text is only written to the log at error level.
      Log.e("sendReview: ", text);
   }

   @Override
   public void showStyles(FilterHeader styles)
   {
      // Data is stored before the gender is restored, so containsGender uses it from then on.
      shopsData = styles;
      presenter.restoreGender();
   }

   @Override
   public void showGender(int gender)
   {
      cVGenderChooser.setActivated(gender);
   }

   @Override
   public void showLook(Flags look)
   {
      // The rate dialog appears only when the look's sale flag is set.
      if (look.isSale())
      {
         showRateDialog();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Window features must be requested before setContentView or Android throws. setupPresenter
      // comes before bindButterKnife because binding attaches the presenter, and the toolbar and
      // chooser setup need bound views.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.activity_style_look_menu);
      setupPresenter();
      bindButterKnife();
      setupToolbar();
      setupGenderChooser();
      // Look state is observed once per creation, while styles are requested in onStart on every
      // start.
      presenter.observeLook();
   }

   private void updatePreviewLabels(boolean isGirlOrBoy)
   {
      // True hides the back and block overlays on both tiles and shows their normal titles. False
      // shows the overlays and sets both titles to the coming-soon text.
      if (isGirlOrBoy)
      {
         v_backrl.setVisibility(View.GONE);
         v_backss.setVisibility(View.GONE);
         iv_blockrl.setVisibility(View.GONE);
         iv_blockss.setVisibility(View.GONE);
         tvSelectStylePreview.setText(getResources().getString(R.string.select_style));
         tvReadyLookPreview.setText(getResources().getString(R.string.ready_looks));
      } else
      {
         v_backrl.setVisibility(View.VISIBLE);
         v_backss.setVisibility(View.VISIBLE);
         iv_blockrl.setVisibility(View.VISIBLE);
         iv_blockss.setVisibility(View.VISIBLE);
         tvSelectStylePreview.setText(getResources().getString(R.string.coming_soon));
         tvReadyLookPreview.setText(getResources().getString(R.string.coming_soon));
      }
   }


   @OnClick(R.id.ivSelectStylePreview)
   void selectStyleBox()
   {
      // Taps are ignored when the active gender is not in shopsData. The analytics event is
      // tracked only after the launch call.
      if (containsGender(cVGenderChooser.getActivated()))
      {
         openSelectStyle();
         GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("PickOutCloth_section");
      }
   }

   @OnClick(R.id.ivReadyStylePreview)
   void selectReadyBox()
   {
      // Uses the same gate as the select-style tile, so both tiles lock and unlock together.
      if (containsGender(cVGenderChooser.getActivated()))
      {
         openReadyLooks();
         GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("ReadyMadeLooks_section");
      }
   }

   @OnClick(R.id.rlNews)
   void onNewsClick()
   {
      // Opens the in-app browser with a fixed news address passed under the browser extra key.
      Intent browserIntent = new Intent(this, BrowserActivity.class);
      browserIntent.putExtra("biz.yourstyle.constants.PARAMETER_BROWSER", "https://app-news.example/news/");
      startActivity(browserIntent);
   }

   @Override
   protected void onStart()
   {
      super.onStart();
      // Styles are requested again on every start, not only on creation.
      presenter.observeStyles();

      // This method never hides the news row; it makes the row visible only when the lang string
      // resource is "ru".
      if (getResources().getString(R.string.lang).equals("ru"))
         rlNews.setVisibility(View.VISIBLE);

   }
}
