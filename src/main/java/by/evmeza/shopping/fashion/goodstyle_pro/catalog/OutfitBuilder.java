/*
 * Builds a small default outfit for a gender as a set of ProductItem objects. buildItems resets a
 * running counter, then calls buildItem once per category code in a fixed order: T-shirt, then
 * shorts or skirt, then shoes. buildItem fills each item from per-code lookup methods. These map a
 * category code to an image link, preview link, per-size image map, title, quantity and type
 * value. The context field must be set before buildItems, since every title lookup reads a string
 * resource through it; the factory in this package sets it right after construction.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.api3.ResIds;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiUrls;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ValueMap;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class OutfitBuilder {

    // Category codes of the default outfit items
    private static final int CODE_WOMAN_T_SHIRT = 22;
    public static final int CODE_WOMAN_SHOES = 23;
    private static final int CODE_WOMAN_SKIRT = 34;
    private static final int CODE_MAN_T_SHIRT = 59;
    public static final int CODE_MAN_SHOES = 60;
    private static final int CODE_MAN_SHORTS = 67;

    /**
     * Package-private so ContextInjector can assign it; it stays null until assigned, and title()
     * dereferences it.
     */
    Context context;
    /**
     * Running number for item codes; reset to 0 at the start of each buildItems call and
     * incremented once per buildItem.
     */
    private int itemCounter;

    /**
     * Full-size image link per code. Shoe links are built on ApiUrls.baseUrl(), while the clothing
     * links are fixed CDN paths; any other code yields an empty string.
     */
    private String imageUrl(int categoryCode) {
        switch (categoryCode) {
            case CODE_WOMAN_T_SHIRT:
                return "https://cdn.shop.example/images/default_wear/woman_t_shirt_s_def.png";
            case CODE_MAN_SHOES:
                return ApiUrls.baseUrl() + "images/shoes/man/shoes/shoes_8.webp";
            case CODE_WOMAN_SHOES:
                return ApiUrls.baseUrl() + "images/shoes/woman/shoes/shoes_28.webp";
            case CODE_WOMAN_SKIRT:
                return "https://cdn.shop.example/images/default_wear/woman_skirt_s_def.png";
            case CODE_MAN_T_SHIRT:
                return "https://cdn.shop.example/images/default_wear/man_t_shirt_s_def.png";
            case CODE_MAN_SHORTS:
                return "https://cdn.shop.example/images/default_wear/man_shorts_s_def.png";
        }
        return "";
    }

    /**
     * Preview link per code: bundled android.resource drawables for clothing and CDN webp files
     * for shoes. Unknown codes fall back to the app icon drawable rather than an empty string.
     */
    private String previewUrl(int categoryCode) {
        switch (categoryCode) {
            case CODE_WOMAN_T_SHIRT:
                return "android.resource://by.evmeza.shopping.fashion.goodstyle/drawable/shirt_woman_preview";
            case CODE_MAN_SHOES:
                return "https://cdn.shop.example/images/shoes/man/shoes__preview/shoes_8_preview.webp";
            case CODE_WOMAN_SHOES:
                return "https://cdn.shop.example/images/shoes/woman/shoes__preview/shoes_28_preview.webp";
            case CODE_WOMAN_SKIRT:
                return "android.resource://by.evmeza.shopping.fashion.goodstyle/drawable/skirt_woman_preview";
            case CODE_MAN_T_SHIRT:
                return "android.resource://by.evmeza.shopping.fashion.goodstyle/drawable/shirt_man_preview";
            case CODE_MAN_SHORTS:
                return "android.resource://by.evmeza.shopping.fashion.goodstyle/drawable/shorts_man_preview";
        }
        return "android.resource://by.evmeza.shopping.fashion.goodstyle/drawable/ic_app";
    }

    /**
     * Per-size image map for a code, filled from the matching helper. Women's maps cover S to XL,
     * men's maps only S, M and L. Any other code returns null rather than an empty map, so null is
     * what the item receives.
     */
    private ValueMap sizeImages(int categoryCode) {
        ValueMap sizeImages = new ValueMap();

        switch (categoryCode) {
            case CODE_WOMAN_T_SHIRT:
                sizeImages.replaceAll(womanShirtImages());
                return sizeImages;
            case CODE_WOMAN_SHOES:
                sizeImages.replaceAll(womanShoeImages());
                return sizeImages;
            case CODE_WOMAN_SKIRT:
                sizeImages.replaceAll(womanSkirtImages());
                return sizeImages;
            case CODE_MAN_T_SHIRT:
                sizeImages.replaceAll(manShirtImages());
                return sizeImages;
            case CODE_MAN_SHOES:
                sizeImages.replaceAll(manShoeImages());
                return sizeImages;
            case CODE_MAN_SHORTS:
                sizeImages.replaceAll(manShortsImages());
                return sizeImages;
        }

        return null;
    }

    /**
     * Number stored as the product's priceFrom value: 20 for either T-shirt, 10 for the skirt and
     * the shorts, 0 for both shoe codes and any unknown code.
     */
    private int quantity(int categoryCode) {
        switch (categoryCode) {
            case CODE_WOMAN_T_SHIRT:
                return 20;
            case CODE_WOMAN_SKIRT:
                return 10;
            case CODE_MAN_T_SHIRT:
                return 20;
            case CODE_MAN_SHORTS:
                return 10;
        }
        return 0;
    }

    /**
     * The Russian category word is translated for the app style string. Both T-shirt codes share one
     * label, as do both shoe codes. Every listed code needs context set. Unknown codes return an
     * empty string without touching context.
     */
    private String title(int categoryCode) {
        switch (categoryCode) {
            case CODE_WOMAN_T_SHIRT:
            case CODE_MAN_T_SHIRT:
                return Translator.translate(context.getString(ResIds.appStyle), "Майки");
            case CODE_WOMAN_SKIRT:
                return Translator.translate(context.getString(ResIds.appStyle), "Юбки");
            case CODE_MAN_SHORTS:
                return Translator.translate(context.getString(ResIds.appStyle), "Шорты");
            case CODE_WOMAN_SHOES:
            case CODE_MAN_SHOES:
                return Translator.translate(context.getString(ResIds.appStyle), "Обувь");
        }
        return "";
    }

    /**
     * Value passed to withQuantity: 2 for both T-shirt codes, 0 for everything else including
     * shoes.
     */
    private int type(int categoryCode) {
        switch (categoryCode) {
            case CODE_WOMAN_T_SHIRT:
            case CODE_MAN_T_SHIRT:
                return 2;
        }
        return 0;
    }

    /**
     * Builds one item for a category code by running each lookup on the same code. title(category)
     * is evaluated four times, each time reading a resource and translating. The results feed the
     * product title, the three GarmentClassifier checks and the item's color field.
     */
    private ProductItem buildItem(int category, Gender gender) {
        ProductItem.ProductItemBuilder builder = new ProductItem.ProductItemBuilder();
        // Incremented before use, so the first item of a buildItems call is numbered 1. Example
        // for MALE: 59*100+1 = 5901, 67*100+2 = 6702, then 60*100+3 = 6003.
        itemCounter++;
        // Item code: category followed by a two-digit running number
        builder.withCode(category * 100 + itemCounter);

        Product.ProductBuilder productDetailsBuilder = new Product.ProductBuilder();
        // The product keeps the bare category code, while the item gets the numbered code above.
        productDetailsBuilder.setCode(category);
        productDetailsBuilder.setTitle(title(category));
        productDetailsBuilder.setPriceFrom(this.quantity(category));
        productDetailsBuilder.setFilterCriteria(gender);
        // The GarmentClassifier results for the translated title go into priceTo, available and
        // favorite respectively.
        productDetailsBuilder.setPriceTo(GarmentClassifier.getCategoryIndex(title(category)));
        productDetailsBuilder.setAvailable(GarmentClassifier.isDress(title(category)));
        productDetailsBuilder.setFavorite(GarmentClassifier.isSweater(title(category)));

        builder.withDetails(productDetailsBuilder.build());
        builder.withColor(title(category));
        builder.withMaterial(imageUrl(category));
        builder.withPriceRange(sizeImages(category));
        builder.withModel(previewUrl(category));
        // Every built item is marked MULTY_SIZE regardless of category.
        builder.withSizeType(SizeType.MULTY_SIZE);
        builder.withQuantity(type(category));
        builder.withBrand("https://shop.example/");

        // Each item gets a fresh option whose title is the fixed string GoodStyle, passed in as
        // its size group.
        Option.OptionBuilder optionBuilder = new Option.OptionBuilder();
        optionBuilder.setTitle("GoodStyle");
        builder.withSizeGroup(optionBuilder.build());
        return builder.build();
    }

    /**
     * One shoe image is repeated for all three sizes, so the map varies only by key.
     */
    private HashMap<Size, String> manShoeImages() {
        HashMap<Size, String> sizeImages = new HashMap<>();
        sizeImages.put(Size.S, "https://cdn.shop.example/images/shoes/man/shoes/shoes_8.webp");
        sizeImages.put(Size.M, "https://cdn.shop.example/images/shoes/man/shoes/shoes_8.webp");
        sizeImages.put(Size.L, "https://cdn.shop.example/images/shoes/man/shoes/shoes_8.webp");
        return sizeImages;
    }

    /**
     * Men's clothing helpers give a distinct image per size, for S, M and L only.
     */
    private HashMap<Size, String> manShortsImages() {
        HashMap<Size, String> sizeImages = new HashMap<>();
        sizeImages.put(Size.S, "https://cdn.shop.example/images/default_wear/man_shorts_s_def.png");
        sizeImages.put(Size.M, "https://cdn.shop.example/images/default_wear/man_shorts_m_def.png");
        sizeImages.put(Size.L, "https://cdn.shop.example/images/default_wear/man_shorts_l_def.png");
        return sizeImages;
    }

    private HashMap<Size, String> manShirtImages() {
        HashMap<Size, String> sizeImages = new HashMap<>();
        sizeImages.put(Size.S, "https://cdn.shop.example/images/default_wear/man_t_shirt_s_def.png");
        sizeImages.put(Size.M, "https://cdn.shop.example/images/default_wear/man_t_shirt_m_def.png");
        sizeImages.put(Size.L, "https://cdn.shop.example/images/default_wear/man_t_shirt_l_def.png");
        return sizeImages;
    }

    /**
     * The same shoe image is used for all four sizes, S to XL.
     */
    private HashMap<Size, String> womanShoeImages() {
        HashMap<Size, String> sizeImages = new HashMap<>();
        sizeImages.put(Size.S, "https://cdn.shop.example/images/shoes/woman/shoes/shoes_28.webp");
        sizeImages.put(Size.M, "https://cdn.shop.example/images/shoes/woman/shoes/shoes_28.webp");
        sizeImages.put(Size.L, "https://cdn.shop.example/images/shoes/woman/shoes/shoes_28.webp");
        sizeImages.put(Size.XL, "https://cdn.shop.example/images/shoes/woman/shoes/shoes_28.webp");
        return sizeImages;
    }

    /**
     * Women's clothing helpers add an XL image to S, M and L.
     */
    private HashMap<Size, String> womanSkirtImages() {
        HashMap<Size, String> sizeImages = new HashMap<>();
        sizeImages.put(Size.S, "https://cdn.shop.example/images/default_wear/woman_skirt_s_def.png");
        sizeImages.put(Size.M, "https://cdn.shop.example/images/default_wear/woman_skirt_m_def.png");
        sizeImages.put(Size.L, "https://cdn.shop.example/images/default_wear/woman_skirt_l_def.png");
        sizeImages.put(Size.XL, "https://cdn.shop.example/images/default_wear/woman_skirt_xl_def.png");
        return sizeImages;
    }

    private HashMap<Size, String> womanShirtImages() {
        HashMap<Size, String> sizeImages = new HashMap<>();
        sizeImages.put(Size.S, "https://cdn.shop.example/images/default_wear/woman_t_shirt_s_def.png");
        sizeImages.put(Size.M, "https://cdn.shop.example/images/default_wear/woman_t_shirt_m_def.png");
        sizeImages.put(Size.L, "https://cdn.shop.example/images/default_wear/woman_t_shirt_l_def.png");
        sizeImages.put(Size.XL, "https://cdn.shop.example/images/default_wear/woman_t_shirt_xl_def.png");
        return sizeImages;
    }

    /**
     * Returns a new set on each call. A null gender throws NullPointerException at the switch. Any
     * gender other than MALE or FEMALE returns the empty set without building items or needing
     * context.
     */
    public Set<ProductItem> buildItems(Gender gender) {
        // Reset so numbering restarts at 1 for every outfit; without it, codes would keep growing
        // across calls.
        itemCounter = 0;
        Set<ProductItem> items = new HashSet<>();
        int code;
        switch (gender) {
            case MALE:
                items.add(buildItem(CODE_MAN_T_SHIRT, gender));
                items.add(buildItem(CODE_MAN_SHORTS, gender));
                // The shoe code is chosen in the switch but built after it, so shoes always take
                // the third running number.
                code = CODE_MAN_SHOES;
                break;
            case FEMALE:
                items.add(buildItem(CODE_WOMAN_T_SHIRT, gender));
                items.add(buildItem(CODE_WOMAN_SKIRT, gender));
                code = CODE_WOMAN_SHOES;
                break;
            default:
                return items;
        }
        items.add(buildItem(code, gender));
        return items;
    }
}
