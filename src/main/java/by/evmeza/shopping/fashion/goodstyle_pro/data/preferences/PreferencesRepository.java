/*
 * Persists app state in one private SharedPreferences file and returns it wrapped in RxJava
 * Observables. The state covers the saved user's fields and login flags, onboarding and dialog
 * counters, per-gender filter values, per-gender body photo configs stored as Gson JSON, and a
 * cached shop list plus the active shop. Each public method reads or writes immediately, then
 * returns Observable.just of the result, or Observable.empty where no gender branch matches, so
 * the work happens when the method is called, not on subscription. All writes go through
 * putBoolean, putInt or putString, each with its own editor and apply(). Loading filters also
 * reads the body photo config for the same gender and uses its size as the sort option.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import by.evmeza.shopping.fashion.goodstyle_pro.translation.adapters.FaceParamsAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.translation.adapters.PhotoLayerParamsAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.translation.adapters.PhotoParamsAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.translation.adapters.ToneParamsAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.serializers.AvatarParamsSerializer;
import by.evmeza.shopping.fashion.goodstyle_pro.serializers.ColorFilterParamsSerializer;
import by.evmeza.shopping.fashion.goodstyle_pro.serializers.FaceParamsSerializer;
import by.evmeza.shopping.fashion.goodstyle_pro.serializers.PhotoParamsSerializer;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopsResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Dimensions;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Measurements;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances built from the same Context app share one preferences file by name, so writes through
 * one instance are visible to reads through another.
 */
public class PreferencesRepository {

    /**
     * ACTIVE_SHOP holds the JSON of a single ShopRemote, and LIST_SHOP_KEY holds the JSON of a
     * whole ShopsResponse; an empty or absent value means nothing is stored.
     */
    private static final String ACTIVE_SHOP = "biz.yourstyle.data.repository.preferencesrepository.ACTIVE_SHOP";
    private static final String LIST_SHOP_KEY = "biz.yourstyle.data.repository.preferencesrepository.LIST_SHOPS";

    /**
     * These five user keys are written together by saveUser and read back by getSavedUser only
     * while KEY_SAVE_USER is true.
     */
    private static final String KEY_USER_ID = "biz.yourstyle.data.repository.preferencesrepository.KEY_USER_ID";
    private static final String KEY_USER_EMAIL = "biz.yourstyle.data.repository.preferencesrepository.KEY_USER_EMAIL";
    private static final String KEY_USER_PASSWORD = "biz.yourstyle.data.repository.preferencesrepository.KEY_USER_PASSWORD";
    private static final String KEY_USER_FIRST_NAME = "biz.yourstyle.data.repository.preferencesrepository.KEY_USER_FIRST_NAME";
    private static final String KEY_USER_LAST_NAME = "biz.yourstyle.data.repository.preferencesrepository.KEY_USER_LAST_NAME";
    /**
     * KEY_IS_LOGOUT is read with a default of true, so a fresh install reports logged out until
     * saveUser or setLoggedOut(false) writes it.
     */
    private static final String KEY_IS_LOGOUT = "biz.yourstyle.data.repository.preferencesrepository.KEY_IS_LOGOUT";
    private static final String KEY_SAVE_USER = "biz.yourstyle.data.repository.preferencesrepository.KEY_SAVE_USER";
    /**
     * Despite its name, KEY_SHOW_DIALOG stores an int call counter, not a boolean.
     */
    private static final String KEY_SHOW_DIALOG = "biz.yourstyle.data.repository.preferencesrepository.KEY_SHOW_DIALOG";
    /**
     * Both first-run flags are read with a default of true, so an absent key counts as a first
     * run.
     */
    private static final String KEY_FIRST_RUN = "biz.yourstyle.data.repository.preferencesrepository.KEY_FIRST_RUN";
    private static final String KEY_EDITOR_VIDEO_FIRST_RUN = "biz.yourstyle.data.repository.preferencesrepository.KEY_EDITOR_VIDEO_FIRST_RUN";

    /**
     * Each key holds one pretty-printed JSON ItemInfo, or an empty string after
     * clearBodyPhotoConfig; bodyPhotoKey picks the key from the gender.
     */
    private static final String KEY_WOMAN_BODY_PHOTO_CONFIG = "biz.yourstyle.data.repository.preferencesrepository.KEY_WOMAN_BODY_PHOTO_CONFIG";
    private static final String KEY_GIRL_BODY_PHOTO_CONFIG = "biz.yourstyle.data.repository.preferencesrepository.KEY_GIRL_BODY_PHOTO_CONFIG";
    private static final String KEY_BOY_BODY_PHOTO_CONFIG = "biz.yourstyle.data.repository.preferencesrepository.KEY_BOY_BODY_PHOTO_CONFIG";
    private static final String KEY_MAN_BODY_PHOTO_CONFIG = "biz.yourstyle.data.repository.preferencesrepository.KEY_MAN_BODY_PHOTO_CONFIG";

    // The category and color keys end with a space; stored values depend on the exact keys.
    private static final String MAN_CATEGORY_FILTER = "biz.yourstyle.data.repository.preferencesrepository.MAN_CATEGORY_FILTER ";
    /**
     * Filter keys store ints read through getInt, so a filter never saved for a gender reads back
     * as 0.
     */
    private static final String MAN_BRAND_FILTER = "biz.yourstyle.data.repository.preferencesrepository.MAN_BRAND_FILTER";
    private static final String MAN_COLOR_FILTER = "biz.yourstyle.data.repository.preferencesrepository.MAN_COLOR_FILTER ";
    private static final String MAN_SIZE_FILTER = "biz.yourstyle.data.repository.preferencesrepository.MAN_SIZE_FILTER";
    private static final String MAN_PRICE_FROM_FILTER = "biz.yourstyle.data.repository.preferencesrepository.MAN_PRICE_FROM_FILTER";
    private static final String MAN_PRICE_TO_FILTER = "biz.yourstyle.data.repository.preferencesrepository.MAN_PRICE_TO_FILTER";
    private static final String MAN_PRICE_SORTED_FILTER = "biz.yourstyle.data.repository.preferencesrepository.MAN_PRICE_SORTED_FILTER";

    private static final String WOMAN_CATEGORY_FILTER = "biz.yourstyle.data.repository.preferencesrepository.WOMAN_CATEGORY_FILTER ";
    private static final String WOMAN_BRAND_FILTER = "biz.yourstyle.data.repository.preferencesrepository.WOMAN_BRAND_FILTER";
    private static final String WOMAN_COLOR_FILTER = "biz.yourstyle.data.repository.preferencesrepository.WOMAN_COLOR_FILTER ";
    private static final String WOMAN_SIZE_FILTER = "biz.yourstyle.data.repository.preferencesrepository.WOMAN_SIZE_FILTER";
    private static final String WOMAN_PRICE_FROM_FILTER = "biz.yourstyle.data.repository.preferencesrepository.WOMAN_PRICE_FROM_FILTER";
    private static final String WOMAN_PRICE_TO_FILTER = "biz.yourstyle.data.repository.preferencesrepository.WOMAN_PRICE_TO_FILTER";
    private static final String WOMAN_PRICE_SORTED_FILTER = "biz.yourstyle.data.repository.preferencesrepository.WOMAN_PRICE_SORTED_FILTER";

    private static final String GIRL_CATEGORY_FILTER = "biz.yourstyle.data.repository.preferencesrepository.GIRL_CATEGORY_FILTER ";
    private static final String GIRL_BRAND_FILTER = "biz.yourstyle.data.repository.preferencesrepository.GIRL_BRAND_FILTER";
    private static final String GIRL_COLOR_FILTER = "biz.yourstyle.data.repository.preferencesrepository.GIRL_COLOR_FILTER ";
    private static final String GIRL_SIZE_FILTER = "biz.yourstyle.data.repository.preferencesrepository.GIRL_SIZE_FILTER";
    private static final String GIRL_PRICE_FROM_FILTER = "biz.yourstyle.data.repository.preferencesrepository.GIRL_PRICE_FROM_FILTER";
    private static final String GIRL_PRICE_TO_FILTER = "biz.yourstyle.data.repository.preferencesrepository.GIRL_PRICE_TO_FILTER";
    private static final String GIRL_PRICE_SORTED_FILTER = "biz.yourstyle.data.repository.preferencesrepository.GIRL_PRICE_SORTED_FILTER";

    private static final String BOY_CATEGORY_FILTER = "biz.yourstyle.data.repository.preferencesrepository.BOY_CATEGORY_FILTER ";
    private static final String BOY_BRAND_FILTER = "biz.yourstyle.data.repository.preferencesrepository.BOY_BRAND_FILTER";
    private static final String BOY_COLOR_FILTER = "biz.yourstyle.data.repository.preferencesrepository.BOY_COLOR_FILTER ";
    private static final String BOY_SIZE_FILTER = "biz.yourstyle.data.repository.preferencesrepository.BOY_SIZE_FILTER";
    private static final String BOY_PRICE_FROM_FILTER = "biz.yourstyle.data.repository.preferencesrepository.BOY_PRICE_FROM_FILTER";
    private static final String BOY_PRICE_TO_FILTER = "biz.yourstyle.data.repository.preferencesrepository.BOY_PRICE_TO_FILTER";
    private static final String BOY_PRICE_SORTED_FILTER = "biz.yourstyle.data.repository.preferencesrepository.BOY_PRICE_SORTED_FILTER";

    private final SharedPreferences preferences;

    public PreferencesRepository(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app's own user ID.
        preferences = context.getSharedPreferences("biz.yourstyle.data.repository.preferencesrepository", Context.MODE_PRIVATE);
    }

    /**
     * The gender must not be null, because a Java switch on a null enum throws
     * NullPointerException. Any constant other than the four listed yields an empty Observable, so
     * subscribers then get completion with no item.
     */
    public Observable<SharedFilterValues> loadFilters(Gender gender) {
        switch (gender) {
            case MALE:
                return loadManFilters(gender);
            case FEMALE:
                return loadWomanFilters(gender);
            case GIRL:
                return loadGirlFilters(gender);
            case BOY:
                return loadBoyFilters(gender);
            default:
                return Observable.empty();
        }
    }

    /**
     * This returns a plain Boolean rather than an Observable, and it reads the same flag that
     * getSavedUser and restoreUser check.
     */
    public Boolean isSaveUser() {
        return getBoolean(KEY_SAVE_USER, false);
    }

    public Observable<Boolean> isLoggedOut() {
        return Observable.just(getBoolean(KEY_IS_LOGOUT, true));
    }

    /**
     * Passing true overwrites the stored password with a single space and clears KEY_SAVE_USER.
     * After that, getSavedUser and restoreUser both return the null-title user. Passing false only
     * updates the logout flag and leaves the user fields as they are.
     */
    public Observable<Boolean> setLoggedOut(Boolean value) {
        if (value) {
            putString(KEY_USER_PASSWORD, " ");
            putBoolean(KEY_SAVE_USER, false);
        }
        putBoolean(KEY_IS_LOGOUT, value);
        return Observable.just(value);
    }

    /**
     * Fields map as user ID to title, password to imageUrl, email to extra, first name to summary
     * and last name to subtitle, the same mapping saveUser writes. Any key never written comes
     * back as an empty string, not null.
     */
    public Observable<ProductDetails> getSavedUser() {
        ProductDetails.ProductDetailsBuilder user;
        if (getBoolean(KEY_SAVE_USER, false)) {
            user = new ProductDetails.ProductDetailsBuilder();
            user.setTitle(getString(KEY_USER_ID));
            user.setImageUrl(getString(KEY_USER_PASSWORD));
            user.setExtra(getString(KEY_USER_EMAIL));
            user.setSummary(getString(KEY_USER_FIRST_NAME));
            user.setSubtitle(getString(KEY_USER_LAST_NAME));
        } else {
            // A built ProductDetails whose title is null is what every method here returns to mean
            // that no saved user is available.
            user = new ProductDetails.ProductDetailsBuilder();
            user.setTitle(null);
        }
        return Observable.just(user.build());
    }

    /**
     * The first-run flag is cleared on its first read, so only the very first call returns
     * promoted as true. The editor-video flag is read but not changed here; clearFlag can set it
     * to false when given its key.
     */
    public Observable<Flags> getOnboardingState() {
        final boolean isFirstRun = getBoolean(KEY_FIRST_RUN, true);
        if (isFirstRun) {
            putBoolean(KEY_FIRST_RUN, false);
        }
        final boolean isEditorVideoFirstRun = getBoolean(KEY_EDITOR_VIDEO_FIRST_RUN, true);

        Flags.FlagsBuilder flags = new Flags.FlagsBuilder();
        flags.setPromoted(isFirstRun);
        flags.setNew(isEditorVideoFirstRun);
        return Observable.just(flags.build());
    }

    public Observable<Flags> getDialogState() {
        // The counter stops at 11, so the dialog is shown only once, on the tenth call.
        int displayed = getInt(KEY_SHOW_DIALOG);
        // Trace from an empty store: calls one to nine store 1 through 9 and return false, the
        // tenth stores 10 and returns true, and the eleventh stores 11. From then on 11 fails the
        // check, stays 11 and never equals 10.
        if (displayed <= 10) {
            displayed++;
        }
        final boolean show = (displayed == 10);
        putInt(KEY_SHOW_DIALOG, displayed);

        Flags.FlagsBuilder flags = new Flags.FlagsBuilder();
        flags.setSale(show);
        return Observable.just(flags.build());
    }

    /**
     * Any key can be passed. The value is always written as false, and the emitted true does not
     * depend on whether the key existed.
     */
    public Observable<Boolean> clearFlag(String key) {
        putBoolean(key, false);
        return Observable.just(true);
    }

    /**
     * Serialization uses custom serializers for ItemInfo and three nested types.
     * loadBodyPhotoConfig registers a matching set of adapters for the same four types, so the two
     * sets must agree on the JSON shape or saved configs stop loading. The result is stored under
     * the key for the given gender and always emits true.
     */
    public Observable<Boolean> saveBodyPhotoConfig(ItemInfo params, Gender gender) {
        GsonBuilder bodyBuilder = new GsonBuilder();
        bodyBuilder.setPrettyPrinting();
        bodyBuilder.registerTypeAdapter(ItemInfo.class,       new PhotoParamsSerializer());
        bodyBuilder.registerTypeAdapter(Dimensions.class,     new FaceParamsSerializer());
        bodyBuilder.registerTypeAdapter(PriceRange.class,     new ColorFilterParamsSerializer());
        bodyBuilder.registerTypeAdapter(Measurements.class,   new AvatarParamsSerializer());
        Gson body = bodyBuilder.create();

        String data = body.toJson(params);
        putString(bodyPhotoKey(gender), data);
        return Observable.just(true);
    }

    /**
     * Writing an empty string makes loadBodyPhotoConfig treat the gender as having no config. The
     * emitted value is the same default that loading then produces: a new ItemInfo with size S.
     */
    public Observable<ItemInfo> clearBodyPhotoConfig(Gender gender) {
        String data = "";
        putString(bodyPhotoKey(gender), data);
        ItemInfo params = new ItemInfo();
        params.setSize(Size.S);
        return Observable.just(params);
    }

    /**
     * The password comes in separately and is not read from the user object. Setting the logout
     * flag to false and the save flag to true means getSavedUser returns these fields afterwards.
     * The emitted user is the same instance that was passed in.
     */
    public Observable<ProductDetails> saveUser(ProductDetails user, String password) {
        putString(KEY_USER_ID, user.getTitle());
        putString(KEY_USER_EMAIL, user.getExtra());
        putString(KEY_USER_PASSWORD, password);
        putString(KEY_USER_FIRST_NAME, user.getSummary());
        putString(KEY_USER_LAST_NAME, user.getSubtitle());
        putBoolean(KEY_IS_LOGOUT, false);
        putBoolean(KEY_SAVE_USER, true);

        return Observable.just(user);
    }

    /**
     * Both the save flag and a credential match are needed. On success the stored fields are
     * returned, not those of updatedUser. Otherwise the null-title user is returned, the same
     * result as an unsaved user.
     */
    public Observable<ProductDetails> restoreUser(ProductDetails updatedUser) {
        if (getBoolean(KEY_SAVE_USER, false) && isCredentialsMatch(updatedUser)) {
            return getSavedUser();
        }
        ProductDetails.ProductDetailsBuilder user = new ProductDetails.ProductDetailsBuilder();
        user.setTitle(null);
        return Observable.just(user.build());
    }

    /**
     * The whole response is stored with a default Gson, replacing any earlier list; loadShops
     * later reads it back with a default Gson as well.
     */
    public Observable<Boolean> saveShops(ShopsResponse shopList) {
        String data = new GsonBuilder()
            .create()
            .toJson(shopList, ShopsResponse.class);
        putString(LIST_SHOP_KEY, data);
        return Observable.just(true);
    }

    /**
     * A fresh ShopsResponse is built here, so only its shops field reflects stored data.
     */
    public Observable<ShopsResponse> loadShopList() {
        ShopsResponse shopList = new ShopsResponse();
        shopList.shops = loadShops();
        return Observable.just(shopList);
    }

    /**
     * Matching uses an exact, case-sensitive comparison with postfixDeepLink, and the first match
     * wins. With no stored list or no match, the emitted value is false and the active shop is
     * left unchanged.
     */
    public Observable<Boolean> selectShopByName(String shopName) {
        boolean result = false;
        for (ShopRemote shop : loadShops()) {
            String subDomainPost = shop.postfixDeepLink;
            if (subDomainPost != null && subDomainPost.equals(shopName)) {
                saveActiveShop(shop);
                result = true;
                break;
            }
        }
        return Observable.just(result);
    }

    /**
     * When no active shop was stored, this emits a freshly constructed ShopRemote rather than
     * nothing, so subscribers always receive an item.
     */
    public Observable<ShopRemote> getActiveShop() {
        ShopRemote shop = new ShopRemote();
        String rawData = getString(ACTIVE_SHOP);
        Gson body = new GsonBuilder().create();
        if (!rawData.isEmpty()) {
            shop = body.fromJson(rawData, ShopRemote.class);
        }
        return Observable.just(shop);
    }

    /**
     * The name returned is postfixServer, a different field from the postfixDeepLink that
     * selectShopByName matches on. With no active shop stored, the result is an empty string.
     */
    public Observable<String> getActiveShopName() {
        String shopName = "";
        String rawData = getString(ACTIVE_SHOP);
        Gson body = new GsonBuilder().create();
        if (!rawData.isEmpty()) {
            ShopRemote shop = body.fromJson(rawData, ShopRemote.class);
            shopName = shop.postfixServer;
        }
        return Observable.just(shopName);
    }

    public Observable<Boolean> setActiveShop(ShopRemote shop) {
        saveActiveShop(shop);
        return Observable.just(true);
    }

    /**
     * The config is loaded once, when this method runs, rather than on each subscription.
     */
    public Observable<ItemInfo> getBodyPhotoConfig(Gender gender) {
        return Observable.just(
            loadBodyPhotoConfig(gender)
        );
    }

    /**
     * Stored email is compared with extra and stored password with imageUrl, matching the layout
     * saveUser and getSavedUser use. String.equals returns false for a null argument, so a null
     * field never matches.
     */
    private boolean isCredentialsMatch(ProductDetails updatedUser) {
        return getString(KEY_USER_EMAIL).equals(
            updatedUser.getExtra())
            && getString(KEY_USER_PASSWORD).equals(updatedUser.getImageUrl()
        );
    }

    /**
     * Each helper opens its own editor and calls apply(), which updates memory at once and writes
     * to disk asynchronously. A multi-field save such as saveUser is therefore several separate
     * commits, not one atomic one.
     */
    private void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A default of 0 is what unset filters and the dialog counter start from.
     */
    private int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * SharedPreferences treats a null value as removing the key, so a null field saved here later
     * reads back as an empty string.
     */
    private void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The empty-string default is what every caller tests with isEmpty() to mean that nothing is
     * stored.
     */
    private String getString(String key) {
        return preferences.getString(key, "");
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * An empty list is returned when nothing is stored or the JSON parses to null. Otherwise the
     * deserialized shops field is returned as is.
     */
    private List<ShopRemote> loadShops() {
        List<ShopRemote> shopList = new ArrayList<>();

        Gson body = new GsonBuilder().create();
        String rawData = getString(LIST_SHOP_KEY);

        if (!rawData.isEmpty()) {
            ShopsResponse failure = body.fromJson(rawData, ShopsResponse.class);
            if (failure != null) {
                shopList = failure.shops;
            }
        }
        return shopList;
    }

    /**
     * Uses pretty printing and the adapter set that mirrors saveBodyPhotoConfig's serializers. An
     * empty stored value gives a new ItemInfo with size S, the same default clearBodyPhotoConfig
     * returns.
     */
    private ItemInfo loadBodyPhotoConfig(Gender gender) {
        GsonBuilder bodyBuilder = new GsonBuilder();
        bodyBuilder.setPrettyPrinting();
        bodyBuilder.registerTypeAdapter(ItemInfo.class,       new PhotoParamsAdapter());
        bodyBuilder.registerTypeAdapter(Dimensions.class,     new FaceParamsAdapter());
        bodyBuilder.registerTypeAdapter(PriceRange.class,     new ToneParamsAdapter());
        bodyBuilder.registerTypeAdapter(Measurements.class,   new PhotoLayerParamsAdapter());
        Gson body = bodyBuilder.create();

        String rawData = getString(bodyPhotoKey(gender));
        ItemInfo bodyPhotoConfig;

        if (!rawData.isEmpty()) {
            bodyPhotoConfig = body.fromJson(rawData, ItemInfo.class);
        } else {
            bodyPhotoConfig = new ItemInfo();
            bodyPhotoConfig.setSize(Size.S);
        }
        return bodyPhotoConfig;
    }

    /**
     * A null argument yields an empty Observable. The target keys are chosen from the gender
     * inside the filters, not from any separate argument, and a null gender there would throw on
     * the switch.
     */
    public Observable<SharedFilterValues> saveFilters(SharedFilterValues filters) {
        if (filters != null) {
            switch (filters.getGender()) {
                case MALE:
                    return saveManFilters(filters);
                case FEMALE:
                    return saveWomanFilters(filters);
                case GIRL:
                    return saveGirlFilters(filters);
                case BOY:
                    return saveBoyFilters(filters);
                default:
                    break;
            }
        }
        return Observable.empty();
    }

    /**
     * The sort option is taken from the body photo config size, which is S when no config is saved
     * for this gender. Each filter int is 0 if it has never been saved.
     */
    private Observable<SharedFilterValues> loadManFilters(Gender gender) {
        Size size = loadBodyPhotoConfig(gender).getSize();

        SharedFilterValues.SharedFilterValuesBuilder filters = new SharedFilterValues.SharedFilterValuesBuilder();
        filters.setGender(gender);
        filters.setSortOption(size);
        filters.setWearCategoryId(getInt(MAN_CATEGORY_FILTER));
        filters.setBrandId(getInt(MAN_BRAND_FILTER));
        filters.setColorId(getInt(MAN_COLOR_FILTER));
        filters.setSizeId(getInt(MAN_SIZE_FILTER));
        filters.setPriceFrom(getInt(MAN_PRICE_FROM_FILTER));
        filters.setPriceTo(getInt(MAN_PRICE_TO_FILTER));
        filters.setPriceSortedId(getInt(MAN_PRICE_SORTED_FILTER));
        return Observable.just(filters.build());
    }

    /**
     * Follows the same pattern as the man loader, reading the woman keys and woman body photo
     * config.
     */
    private Observable<SharedFilterValues> loadWomanFilters(Gender gender) {
        Size size = loadBodyPhotoConfig(gender).getSize();

        SharedFilterValues.SharedFilterValuesBuilder filters = new SharedFilterValues.SharedFilterValuesBuilder();
        filters.setGender(gender);
        filters.setSortOption(size);
        filters.setWearCategoryId(getInt(WOMAN_CATEGORY_FILTER));
        filters.setBrandId(getInt(WOMAN_BRAND_FILTER));
        filters.setColorId(getInt(WOMAN_COLOR_FILTER));
        filters.setSizeId(getInt(WOMAN_SIZE_FILTER));
        filters.setPriceFrom(getInt(WOMAN_PRICE_FROM_FILTER));
        filters.setPriceTo(getInt(WOMAN_PRICE_TO_FILTER));
        filters.setPriceSortedId(getInt(WOMAN_PRICE_SORTED_FILTER));
        return Observable.just(filters.build());
    }

    /**
     * Follows the same pattern as the man loader, reading the girl keys and girl body photo
     * config.
     */
    private Observable<SharedFilterValues> loadGirlFilters(Gender gender) {
        Size size = loadBodyPhotoConfig(gender).getSize();

        SharedFilterValues.SharedFilterValuesBuilder filters = new SharedFilterValues.SharedFilterValuesBuilder();
        filters.setGender(gender);
        filters.setSortOption(size);
        filters.setWearCategoryId(getInt(GIRL_CATEGORY_FILTER));
        filters.setBrandId(getInt(GIRL_BRAND_FILTER));
        filters.setColorId(getInt(GIRL_COLOR_FILTER));
        filters.setSizeId(getInt(GIRL_SIZE_FILTER));
        filters.setPriceFrom(getInt(GIRL_PRICE_FROM_FILTER));
        filters.setPriceTo(getInt(GIRL_PRICE_TO_FILTER));
        filters.setPriceSortedId(getInt(GIRL_PRICE_SORTED_FILTER));
        return Observable.just(filters.build());
    }

    /**
     * Follows the same pattern as the man loader, reading the boy keys and boy body photo config.
     */
    private Observable<SharedFilterValues> loadBoyFilters(Gender gender) {
        Size size = loadBodyPhotoConfig(gender).getSize();

        SharedFilterValues.SharedFilterValuesBuilder filters = new SharedFilterValues.SharedFilterValuesBuilder();
        filters.setGender(gender);
        filters.setSortOption(size);
        filters.setWearCategoryId(getInt(BOY_CATEGORY_FILTER));
        filters.setBrandId(getInt(BOY_BRAND_FILTER));
        filters.setColorId(getInt(BOY_COLOR_FILTER));
        filters.setSizeId(getInt(BOY_SIZE_FILTER));
        filters.setPriceFrom(getInt(BOY_PRICE_FROM_FILTER));
        filters.setPriceTo(getInt(BOY_PRICE_TO_FILTER));
        filters.setPriceSortedId(getInt(BOY_PRICE_SORTED_FILTER));
        return Observable.just(filters.build());
    }

    /**
     * Only the seven int filters are stored; gender and sort option are not, because loading
     * rebuilds them from the argument and the body photo config. The same instance is emitted
     * back.
     */
    private Observable<SharedFilterValues> saveManFilters(SharedFilterValues filters) {
        putInt(MAN_CATEGORY_FILTER, filters.getWearCategoryId());
        putInt(MAN_BRAND_FILTER, filters.getBrandId());
        putInt(MAN_COLOR_FILTER, filters.getColorId());
        putInt(MAN_SIZE_FILTER, filters.getSizeId());
        putInt(MAN_PRICE_FROM_FILTER, filters.getPriceFrom());
        putInt(MAN_PRICE_TO_FILTER, filters.getPriceTo());
        putInt(MAN_PRICE_SORTED_FILTER, filters.getPriceSortedId());
        return Observable.just(filters);
    }

    /**
     * Writes the same seven values as the man saver, under the woman keys.
     */
    private Observable<SharedFilterValues> saveWomanFilters(SharedFilterValues filters) {
        putInt(WOMAN_CATEGORY_FILTER, filters.getWearCategoryId());
        putInt(WOMAN_BRAND_FILTER, filters.getBrandId());
        putInt(WOMAN_COLOR_FILTER, filters.getColorId());
        putInt(WOMAN_SIZE_FILTER, filters.getSizeId());
        putInt(WOMAN_PRICE_FROM_FILTER, filters.getPriceFrom());
        putInt(WOMAN_PRICE_TO_FILTER, filters.getPriceTo());
        putInt(WOMAN_PRICE_SORTED_FILTER, filters.getPriceSortedId());
        return Observable.just(filters);
    }

    /**
     * Writes the same seven values as the man saver, under the girl keys.
     */
    private Observable<SharedFilterValues> saveGirlFilters(SharedFilterValues filters) {
        putInt(GIRL_CATEGORY_FILTER, filters.getWearCategoryId());
        putInt(GIRL_BRAND_FILTER, filters.getBrandId());
        putInt(GIRL_COLOR_FILTER, filters.getColorId());
        putInt(GIRL_SIZE_FILTER, filters.getSizeId());
        putInt(GIRL_PRICE_FROM_FILTER, filters.getPriceFrom());
        putInt(GIRL_PRICE_TO_FILTER, filters.getPriceTo());
        putInt(GIRL_PRICE_SORTED_FILTER, filters.getPriceSortedId());
        return Observable.just(filters);
    }

    /**
     * Writes the same seven values as the man saver, under the boy keys.
     */
    private Observable<SharedFilterValues> saveBoyFilters(SharedFilterValues filters) {
        putInt(BOY_CATEGORY_FILTER, filters.getWearCategoryId());
        putInt(BOY_BRAND_FILTER, filters.getBrandId());
        putInt(BOY_COLOR_FILTER, filters.getColorId());
        putInt(BOY_SIZE_FILTER, filters.getSizeId());
        putInt(BOY_PRICE_FROM_FILTER, filters.getPriceFrom());
        putInt(BOY_PRICE_TO_FILTER, filters.getPriceTo());
        putInt(BOY_PRICE_SORTED_FILTER, filters.getPriceSortedId());
        return Observable.just(filters);
    }

    /**
     * The whole shop is stored as its own JSON copy, so a later saveShops does not change the
     * active shop.
     */
    private void saveActiveShop(ShopRemote shop) {
        String data = new GsonBuilder()
            .create()
            .toJson(shop, ShopRemote.class);
        putString(ACTIVE_SHOP, data);
    }

    /**
     * MALE and any unlisted constant share the man key, so an unexpected gender reads and writes
     * the man body photo config.
     */
    private String bodyPhotoKey(Gender gender) {
        switch (gender) {
            case FEMALE:
                return KEY_WOMAN_BODY_PHOTO_CONFIG;
            case GIRL:
                return KEY_GIRL_BODY_PHOTO_CONFIG;
            case BOY:
                return KEY_BOY_BODY_PHOTO_CONFIG;
            case MALE:
            default:
                return KEY_MAN_BODY_PHOTO_CONFIG;
        }
    }
}
