/*
 * Paywall screen where the user picks the WEEK, MOUTH or YEAR plan, with YEAR selected at start.
 * The next button opens the style/look menu when a license is already loaded, or else starts a
 * subscription purchase for the chosen plan's product through the license checker. Billing
 * callbacks return here: a finished purchase also opens the menu, and a restored purchase history
 * refreshes the price labels from store listing details. Views and click handlers are wired by
 * SubscriptionActivity_ViewBinding, and the presenter by the subscription injector.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.policy.PolicyDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription.adapter.AdapterBenefits;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class SubscriptionActivity extends BaseActivity implements
        BillingProcessor.IBillingHandler, MvpView {

   @BindView(R.id.tv_trial)
    TextView tv_trial;

    @BindView(R.id.rv_group_benefits)
    RecyclerView rv_group_benefits;

    @BindView(R.id.ll_week)
    LinearLayout ll_week;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.ll_mouth)
    LinearLayout ll_mouth;
    @BindView(R.id.tv_mouth)
    TextView tv_mouth;
    @BindView(R.id.ll_year)
    LinearLayout ll_year;

    SubscriptionPresenter presenter;

    private enum Plan {
        WEEK,
        MOUTH,
        YEAR
    }

    /**
     * Because YEAR starts selected, tapping next without choosing buys the YEAR product, and a
     * first tap on the year option changes nothing since selectPlan sees no change.
     */
    private Plan selectedPlan = Plan.YEAR;

    /**
     * These annotations carry no ids; the link from views to handlers is made in
     * SubscriptionActivity_ViewBinding.
     */
    @OnClick
    void onClickWeak() {
        selectPlan(Plan.WEEK);
    }

    @OnClick
    void onClickMouth() {
        selectPlan(Plan.MOUTH);
    }

    @OnClick
    void onClickYear() {
        selectPlan(Plan.YEAR);
    }

    @OnClick
    void onClickTop() {
    }

    @OnClick
    void onClickNext() {
        // When a license is already loaded, no purchase is started.
        if (isLicenseLoaded()) {
            navigateToStyleLookMenu();
        } else {
            subscribe();
        }
    }

    @OnClick
    void onClickRules() {
        showRules();
    }

    private void showRules() {
        PolicyDialog dialog = new PolicyDialog();
        dialog.create(this);
        dialog.show();
    }

    public void navigateToStyleLookMenu() {
        startActivity(new Intent(this, StyleLookMenuActivity.class));
        // finish() takes the paywall off the back stack, so pressing back in the menu does not
        // return here.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws; the fullscreen
        // flags hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_subscription);

        initPresenter();
        // setupBenefits uses rv_group_benefits, which is only assigned once binding has run, so
        // this order must hold.
        bindButterKnife();
        setupBenefits();
        checkLicenseAndStart();
    }

    private void initPresenter() {
        getAppComponent().initSubscriptionInjector();
        getAppComponent().getSubscriptionInjector().inject(this);
    }

    private void setupBenefits() {
        AdapterBenefits adapter = new AdapterBenefits(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_group_benefits.setLayoutManager(layoutManager);
        rv_group_benefits.setAdapter(adapter);
    }

    @Override
    public void onProductPurchased(String purchasedProductId, TransactionDetails purchaseData) {
        // Any purchased product leads to the menu; the product id and transaction details are not
        // checked.
        navigateToStyleLookMenu();
    }

    private void subscribe() {
        // When subscription updates are not supported, the click does nothing and no purchase flow
        // starts.
        if (getLicenseChecker().isSubscriptionUpdateSupported()) {
            switch (selectedPlan) {
                case WEEK:
                    getLicenseChecker().subscribe(this, "by.evmeza.shopping.fashion.goodstyle.week_1_day_free_0", null);
                    break;
                case MOUTH:
                    getLicenseChecker().subscribe(this, "by.evmeza.shopping.fashion.goodstyle.month_1_day_free_0", null);
                    break;
                case YEAR:
                    getLicenseChecker().subscribe(this, "by.evmeza.shopping.fashion.goodstyle.year_1_day_free_3", null);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor sees the result first; only results it does not handle reach the
        // default activity handling.
        if (!getLicenseChecker().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void selectPlan(Plan plan) {
        // Tapping the plan that is already selected is a no-op. Example: with YEAR selected,
        // tapping WEEK resets all three options to inactive with black text, turns the week option
        // active with white text and sets selectedPlan to WEEK.
        if (selectedPlan != plan) {
            resetPlanViews();
            switch (plan) {
                case WEEK:
                    ll_week.setBackground(getResources().getDrawable(R.drawable.subscription_is_active));
                    tv_week.setTextColor(getResources().getColor(R.color.white));
                    break;
                case MOUTH:
                    ll_mouth.setBackground(getResources().getDrawable(R.drawable.subscription_is_active));
                    tv_mouth.setTextColor(getResources().getColor(R.color.white));
                    break;
                case YEAR:
                    ll_year.setBackground(getResources().getDrawable(R.drawable.subscription_is_active));
                    // YEAR also turns tv_trial white, since tv_trial is part of the year option.
                    tv_trial.setTextColor(getResources().getColor(R.color.white));
                    tv_year.setTextColor(getResources().getColor(R.color.white));
                    break;
            }
            selectedPlan = plan;
        }
    }

    /**
     * Puts all three options, tv_trial included, back to the inactive look before one is
     * highlighted.
     */
    private void resetPlanViews() {
        ll_week.setBackground(getResources().getDrawable(R.drawable.subscription_not_active));
        tv_week.setTextColor(getResources().getColor(R.color.black));
        ll_mouth.setBackground(getResources().getDrawable(R.drawable.subscription_not_active));
        tv_mouth.setTextColor(getResources().getColor(R.color.black));
        ll_year.setBackground(getResources().getDrawable(R.drawable.subscription_not_active));
        tv_trial.setTextColor(getResources().getColor(R.color.black));
        tv_year.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onPurchaseHistoryRestored() {
        super.onPurchaseHistoryRestored();
        // Store listing details are read after history is restored, so the labels are refreshed at
        // this point.
        updatePrices();
    }

    private void updatePrices() {
        String text_week = getResources().getString(R.string.subscribe_week);
        // Only the year label gets a trailing space before its price.
        String text_year = getResources().getString(R.string.subscribe_year) + " ";
        String text_mouth = getResources().getString(R.string.subscribe_mouth);
        // With a license checker, each label gets the store price text only when its listing is
        // found, and otherwise keeps the bare label with no price. Without a checker, fixed price
        // strings from resources are appended instead.
        if (getLicenseChecker() != null) {
            if (getLicenseChecker().getSubscriptionListingDetails("by.evmeza.shopping.fashion.goodstyle.week_1_day_free_0") != null) {
                text_week = text_week + getLicenseChecker().getSubscriptionListingDetails("by.evmeza.shopping.fashion.goodstyle.week_1_day_free_0").priceText;
            }

            if (getLicenseChecker().getSubscriptionListingDetails("by.evmeza.shopping.fashion.goodstyle.month_1_day_free_0") != null) {
                text_mouth = text_mouth + getLicenseChecker().getSubscriptionListingDetails("by.evmeza.shopping.fashion.goodstyle.month_1_day_free_0").priceText;
            }

            if (getLicenseChecker().getSubscriptionListingDetails("by.evmeza.shopping.fashion.goodstyle.year_1_day_free_3") != null) {
                text_year = text_year + getLicenseChecker().getSubscriptionListingDetails("by.evmeza.shopping.fashion.goodstyle.year_1_day_free_3").priceText;
            }
        } else {
            text_week = text_week + getResources().getString(R.string.subscribe_week_price);
            text_year = text_year + getResources().getString(R.string.subscribe_year_price);
            text_mouth = text_mouth + getResources().getString(R.string.subscribe_mouth_price);
        }
        tv_year.setText(text_year);
        tv_week.setText(text_week);
        tv_mouth.setText(text_mouth);
    }
}
