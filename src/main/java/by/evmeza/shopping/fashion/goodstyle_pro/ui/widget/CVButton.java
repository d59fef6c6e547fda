/*
 * Builds an icon-plus-label button from an inflated layout and styles it in two independent
 * passes. A content pass sets the label text, the icon and a ButtonType. A display pass sets text
 * color, caps, icon tint and background. The constructor reads two integer attributes, binds the
 * child views through ButterKnife, then runs the content pass before the display pass, so a mode's
 * icon filter replaces one set by a type. Afterwards setType and setDisplayMode rerun either pass
 * alone, and each pass overwrites only the properties it touches, so the visible result depends on
 * the order of calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.StyleableIds;

public class CVButton extends LinearLayout {

    /**
     * Values returned by getType and accepted by setType; their ordinal order has no link to the
     * integer type attribute, e.g. attribute value 0 gives BACK, which is the eighth constant
     * here.
     */
    public enum ButtonType {
        PROFILE,
        FAVORITE,
        SEARCH,
        SEARCHPHOTO,
        SHARE,
        HELP,
        ROLLUP,
        BACK,
        FILTER,
        CAMERA,
        MENU,
        LOGOUT,
        HOME,
        DONE,
        WARDROBE,
        SCREENSHOT,
        CATALOG,
        MYFAVORITE,
        MYWARDROBE,
        ADD,
        GALLERY,
        REVERTCAMERA,
        ADDTOWARDROBE,
        STORECHOOSE
    }

    /**
     * Accepted by setDisplayMode; the mode attribute reaches only five of these, with 3 meaning
     * TRANSPARENT and 4 FULLTRANSPARENT, and no attribute value selects BOTOMBAR or UNTOUCHABLE.
     */
    public enum DisplayMode {
        WHITEMODE,
        DARKMODE,
        NOFILTER,
        BOTOMBAR,
        TRANSPARENT,
        FULLTRANSPARENT,
        UNTOUCHABLE
    }

    /**
     * Filled by ButterKnife.bind in inflateAndBind and null before that, so every apply method
     * must run after binding.
     */
    @BindView(R.id.nparentCustom_button)
    LinearLayout parentCustom_button;

    @BindView(R.id.ivnItem)
    ImageView ivItem;

    @BindView(R.id.tvnItem)
    TextView tvItem;


    /**
     * Set only by the content methods; stays null when the type attribute matches no case and
     * setType has not been called.
     */
    private ButtonType type;
    private Unbinder unbinder;
    /**
     * The 0 defaults also apply when an attribute is absent, giving a BACK button in white mode.
     */
    private int typeIndex = 0;
    private int modeIndex = 0;


    public CVButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(
                        attrs,
                        StyleableIds.ratingAttrs,
                        0, 0
                );

        try {
            // attribute index 1 holds the button type, index 0 the display mode
            typeIndex = a.getInt(1, 0);
            modeIndex = a.getInt(0, 0);

        } finally {
            // Recycled in finally so the pooled TypedArray is returned even if reading throws;
            // both values are copied into fields first because the array may not be read after
            // recycle.
            a.recycle();
        }

        // Must follow the attribute reads, since it applies typeIndex and modeIndex immediately.
        inflateAndBind();
    }

    private void applyWardrobe() {
        this.type = ButtonType.WARDROBE;
        tvItem.setText(getResources().getString(R.string.wardrobe));
        ivItem.setImageResource(R.drawable.ic_wardrobe);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Installs the black selector before filtering it; getBackground must come after setBackground
     * or the ADD filter would land on the old drawable. ADD sums each channel of the theme color
     * and the drawable, capped at full intensity, so the theme color lightens the background.
     */
    private void applyDarkMode() {
        tvItem.setTextColor(getResources().getColor(R.color.white));
        tvItem.setAllCaps(false);
        ivItem.setColorFilter(getResources().getColor(R.color.white));
        parentCustom_button.setBackground(getResources().getDrawable(R.drawable.selector_presed_buttom_black));
        parentCustom_button.getBackground().setColorFilter(resolveThemeColor(getContext()), PorterDuff.Mode.ADD);
    }

    /**
     * Maps the mode attribute 0 to 4 onto white, dark, no-filter, transparent-white and
     * transparent styling; any other value leaves the styling untouched.
     */
    private void applyStoredMode() {
        switch (modeIndex) {
            case 0:
                applyWhiteMode();
                break;
            case 1:
                applyDarkMode();
                break;
            case 2:
                applyNoFilterMode();
                break;
            case 3:
                applyTransparentWhiteMode();
                break;
            case 4:
                applyTransparentMode();
                break;

        }
    }

    /**
     * Leaves the icon's color filter alone, so the icon keeps whatever tint an earlier mode or the
     * gallery type applied.
     */
    private void applyTransparentMode() {
        tvItem.setTextColor(getResources().getColor(R.color.white));
        tvItem.setAllCaps(false);
        parentCustom_button.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The only mode that clears the icon filter, so the drawable shows its own colors.
     */
    private void applyNoFilterMode() {
        tvItem.setTextColor(getResources().getColor(R.color.black));
        tvItem.setAllCaps(false);
        ivItem.clearColorFilter();
        parentCustom_button.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * setBackgroundColor replaces the selector background with a flat color, so pressed-state
     * feedback from the selector is not kept.
     */
    private void applyTransparentWhiteMode() {
        tvItem.setTextColor(resolveThemeColor(getContext()));
        tvItem.setAllCaps(false);
        ivItem.setColorFilter(resolveThemeColor(getContext()));
        parentCustom_button.setBackgroundColor(getResources().getColor(R.color.transparent_white));
    }

    /**
     * Maps the type attribute onto a content method; 4, 5, negatives and values above 15 match no
     * case, leaving text and icon unset and type null. Example: 7 gives WARDROBE and 11 gives
     * MYWARDROBE, which show the same text and icon but report different types.
     */
    private void applyTypeIndex() {
        switch (typeIndex) {
            case 0:
                applyBack();
                break;
            case 1:
                applyFilter();
                break;
            case 2:
                applyCamera();
                break;
            case 3:
                applyMenu();
                break;
            case 6:
                applyScreenshot();
                break;
            case 7:
                applyWardrobe();
                break;
            case 8:
                applyDone();
                break;
            case 9:
                applyFavorite();
                break;
            case 10:
                applyMyFavorite();
                break;
            case 11:
                applyMyWardrobe();
                break;
            case 12:
                applyAddMode();
                break;
            case 13:
                applyGallery();
                break;
            case 14:
                applyRevertCamera();
                break;
            case 15:
                applyAddToWardrobe();
                break;
        }
    }

    /**
     * Keeps the current background and multiplies it by grey_300, darkening rather than replacing
     * it, so the outcome depends on which background an earlier mode installed.
     */
    private void applyUntouchableMode() {
        tvItem.setTextColor(resolveThemeColor(getContext()));
        tvItem.setAllCaps(false);
        ivItem.setColorFilter(resolveThemeColor(getContext()));
        parentCustom_button.getBackground().setColorFilter(getResources().getColor(R.color.grey_300), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Same steps as the bottom-bar mode: theme color on text and icon, white selector background
     * lightened with the theme color.
     */
    private void applyWhiteMode() {
        tvItem.setTextColor(resolveThemeColor(getContext()));
        tvItem.setAllCaps(false);
        ivItem.setColorFilter(resolveThemeColor(getContext()));
        parentCustom_button.setBackground(getResources().getDrawable(R.drawable.selector_presed_buttom_white));
        parentCustom_button.getBackground().setColorFilter(resolveThemeColor(getContext()), PorterDuff.Mode.ADD);
    }

    /**
     * Resolves colorChangeDark in the current theme, following references to the final value, and
     * returns the raw data word, which holds the ARGB value when the attribute resolves to a
     * color.
     */
    private int resolveThemeColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorChangeDark, typedValue, true);
        return typedValue.data;

    }

    private void inflateAndBind() {
        // inflate attaches the layout to this view and returns it, so ButterKnife finds the child
        // ids inside this button; the content pass then runs before the display pass.
        unbinder = ButterKnife.bind(this, LinearLayout.inflate(getContext(), R.layout.custom_button, this));
        applyTypeIndex();
        applyStoredMode();

    }

    private void applyBottomBarMode() {
        tvItem.setTextColor(resolveThemeColor(getContext()));
        tvItem.setAllCaps(false);
        ivItem.setColorFilter(resolveThemeColor(getContext()));
        parentCustom_button.setBackground(getResources().getDrawable(R.drawable.selector_presed_buttom_white));
        parentCustom_button.getBackground().setColorFilter(resolveThemeColor(getContext()), PorterDuff.Mode.ADD);
    }

    private void applyAddMode() {
        this.type = ButtonType.ADD;
        tvItem.setText(getResources().getString(R.string.create_look));
        ivItem.setImageResource(R.drawable.ic_add);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyAddToWardrobe() {
        this.type = ButtonType.ADDTOWARDROBE;
        tvItem.setText(getResources().getString(R.string.in_wardrobe));
        ivItem.setImageResource(R.drawable.ic_add_to_wardobe);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyBack() {
        this.type = ButtonType.BACK;
        tvItem.setText(getResources().getString(R.string.bt_back));
        ivItem.setImageResource(R.drawable.ic_back);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyCamera() {
        this.type = ButtonType.CAMERA;
        tvItem.setText(getResources().getString(R.string.bt_camera));
        ivItem.setImageResource(R.drawable.ic_camera_white);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyCatalog() {
        this.type = ButtonType.CATALOG;
        tvItem.setText(getResources().getString(R.string.catalog));
        ivItem.setImageResource(R.drawable.ic_catalog);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyDone() {
        this.type = ButtonType.DONE;
        tvItem.setText(getResources().getString(R.string.done));
        ivItem.setImageResource(R.drawable.ic_editor_toolbar_button_save);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyFavorite() {
        this.type = ButtonType.FAVORITE;
        tvItem.setText(getResources().getString(R.string.favorites));
        ivItem.setImageResource(R.drawable.ic_favorites);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyFilter() {
        this.type = ButtonType.FILTER;
        tvItem.setText(getResources().getString(R.string.bt_filter));
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivItem.setImageResource(R.drawable.ic_filter);
    }

    /**
     * Unlike the other content methods it also tints the icon white; in the constructor mode 0, 1
     * or 3 then replaces that tint and mode 2 clears it, while setType called after setDisplayMode
     * restores the white.
     */
    private void applyGallery(){
        this.type = ButtonType.GALLERY;
        tvItem.setText(getResources().getString(R.string.gallery));
        ivItem.setImageResource(R.drawable.ic_change_bacground);
        ivItem.setColorFilter(getResources().getColor(R.color.white));
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyHelp() {
        this.type = ButtonType.HELP;
        tvItem.setText(getResources().getString(R.string.help));
        ivItem.setImageResource(R.drawable.ic_help);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyHome() {
        this.type = ButtonType.HOME;
        tvItem.setText(getResources().getString(R.string.home));
        ivItem.setImageResource(R.drawable.ic_home);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyLogout() {
        this.type = ButtonType.LOGOUT;
        tvItem.setText(getResources().getString(R.string.logout));
        ivItem.setImageResource(R.drawable.ic_logout);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyMenu() {
        this.type = ButtonType.MENU;
        tvItem.setText(getResources().getString(R.string.bt_reform_menu));
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivItem.setImageResource(R.drawable.ic_menu);
    }

    private void applyMyFavorite() {
        this.type = ButtonType.MYFAVORITE;
        tvItem.setText(getResources().getString(R.string.my_favorites));
        ivItem.setImageResource(R.drawable.ic_like);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyMyWardrobe() {
        this.type = ButtonType.MYWARDROBE;
        tvItem.setText(getResources().getString(R.string.wardrobe));
        ivItem.setImageResource(R.drawable.ic_wardrobe);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyProfile() {
        this.type = ButtonType.PROFILE;
        tvItem.setText(getResources().getString(R.string.profile));
        ivItem.setImageResource(R.drawable.ic_profile);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyRevertCamera() {
        this.type = ButtonType.REVERTCAMERA;
        tvItem.setText(getResources().getString(R.string.revert_camera));
        ivItem.setImageResource(R.drawable.ic_revert_camera);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyRollUp() {
        this.type = ButtonType.ROLLUP;
        tvItem.setText(getResources().getString(R.string.bt_reform_roll_up));
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivItem.setImageResource(R.drawable.ic_rollup);
    }

    private void applyScreenshot() {
        this.type = ButtonType.SCREENSHOT;
        tvItem.setText(getResources().getString(R.string.bt_screenshot));
        ivItem.setImageResource(R.drawable.ic_screenshot);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applySearch() {
        this.type = ButtonType.SEARCH;
        tvItem.setText(getResources().getString(R.string.search));
        ivItem.setImageResource(R.drawable.ic_search_et);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applySearchPhoto() {
        this.type = ButtonType.SEARCHPHOTO;
        tvItem.setText(getResources().getString(R.string.search_photo));
        ivItem.setImageResource(R.drawable.ic_search_on_photo);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyShare() {
        this.type = ButtonType.SHARE;
        tvItem.setText(getResources().getString(R.string.shared));
        ivItem.setImageResource(R.drawable.ic_share);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void applyStoreChoose(){
        this.type = ButtonType.STORECHOOSE;
        tvItem.setText(getResources().getString(R.string.my_store));
        ivItem.setImageResource(R.drawable.ic_store_choose);
        ivItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Handles every ButtonType constant, and a null argument throws NullPointerException from the
     * switch. Returns this so a call can be chained.
     */
    public CVButton setType(ButtonType type) {
        switch (type) {
            case PROFILE:
                applyProfile();
                break;
            case FAVORITE:
                applyFavorite();
                break;
            case SEARCH:
                applySearch();
                break;
            case SEARCHPHOTO:
                applySearchPhoto();
                break;
            case SHARE:
                applyShare();
                break;
            case HELP:
                applyHelp();
                break;
            case ROLLUP:
                applyRollUp();
                break;
            case BACK:
                applyBack();
                break;
            case FILTER:
                applyFilter();
                break;
            case CAMERA:
                applyCamera();
                break;
            case MENU:
                applyMenu();
                break;
            case LOGOUT:
                applyLogout();
                break;
            case DONE:
                applyDone();
                break;
            case HOME:
                applyHome();
                break;
            case SCREENSHOT:
                applyScreenshot();
                break;
            case WARDROBE:
                applyWardrobe();
                break;
            case CATALOG:
                applyCatalog();
                break;
            case MYFAVORITE:
                applyMyFavorite();
                break;
            case MYWARDROBE:
                applyMyWardrobe();
                break;
            case ADD:
                applyAddMode();
                break;
            case GALLERY:
                applyGallery();
                break;
            case REVERTCAMERA:
                applyRevertCamera();
                break;
            case STORECHOOSE:
                applyStoreChoose();
                break;
            case ADDTOWARDROBE:
                applyAddToWardrobe();
                break;
        }
        invalidate();
        return this;
    }

    public ButtonType getType() {
        return type;
    }

    /**
     * Handles every DisplayMode constant and returns nothing; a null mode throws from the switch.
     * A mode applied after another keeps properties it does not set, e.g. FULLTRANSPARENT after
     * DARKMODE keeps the white icon filter and the tinted black selector's shape is replaced only
     * by its color.
     */
    public void setDisplayMode(DisplayMode mode) {
        switch (mode) {
            case WHITEMODE:
                applyWhiteMode();
                break;
            case BOTOMBAR:
                applyBottomBarMode();
                break;
            case DARKMODE:
                applyDarkMode();
                break;
            case NOFILTER:
                applyNoFilterMode();
                break;
            case UNTOUCHABLE:
                applyUntouchableMode();
                break;
            case TRANSPARENT:
                applyTransparentWhiteMode();
                break;
            case FULLTRANSPARENT:
                applyTransparentMode();
                break;

        }
    }
}
