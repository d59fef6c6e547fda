/*
 * Turns hard-coded lists of shoe image names into ProductItem sets, one set per gender. Each list
 * method resets the shared counter, then calls createProduct once per image with an asset path and
 * a preview path, each made by prefixing the caller's folder strings. createProduct numbers the
 * item and builds a Product: its title comes from a context string resource run through
 * Translator, and its price bound and flags come from GarmentClassifier. It then attaches a
 * four-size value map. The context field must be set before any list is built, as
 * ShoeCatalogFactory does through ShoeCatalogInjector.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.api3.ResIds;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ValueMap;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds fixed shoe catalogs from image file names. One instance keeps a single running counter,
 * restarted at the start of each list, so product codes do not depend on earlier lists.
 */
public class ShoeCatalog {
    /**
     * Set from outside through ShoeCatalogInjector, not by a constructor. It is read on every
     * getCategoryName call, so it must be non-null before a list method that builds items runs, or
     * that call throws NullPointerException.
     */
    Context context;
    /**
     * Starts at 0, is shared by all gender lists and is reset to 0 when a list starts.
     */
    private int nextId;


    /**
     * Builds the category title from two inputs: the string resource ResIds.appStyle, read through
     * the injected context, and the fixed category word below. Translator.translate combines them,
     * and its result is returned unchanged.
     */
    private String getCategoryName(int categoryId) {
        // Read on each call, not cached; createProduct calls this method four times per item, so
        // one item reads the resource four times.
        String type = context.getString(ResIds.appStyle);
        String category = "Обувь";
        return Translator.translate(type, category);
    }

    /**
     * Makes the per-size value table for one item: S, M, L and XL each map to the same string,
     * which is the item's asset image path as createProduct passes it. A new HashMap and a new
     * ValueMap are made on every call, so no two items share one.
     */
    private ValueMap createSizeMap(String price) {
        ValueMap size = new ValueMap();
        HashMap<Size, String> sizeMap = new HashMap<>();
        // Only these four sizes are entered; no other Size value gets an entry here.
        sizeMap.put(Size.S, price);
        sizeMap.put(Size.M, price);
        sizeMap.put(Size.L, price);
        sizeMap.put(Size.XL, price);
        // The HashMap is handed over only after all four puts, so replaceAll receives the full
        // table.
        size.replaceAll(sizeMap);
        return size;
    }

    /**
     * Builds one catalog entry and advances the shared counter by one. The list methods pass the
     * full asset image path as price, which becomes both the material and every size value, and
     * the preview image path as path, which becomes the model. The item code is categoryId * 100 +
     * nextId, so with categoryId 5 the third item of a list gets 503. Codes stay inside the
     * category's hundred block only while a list has at most 99 items; the longest list here has
     * 97.
     */
    private ProductItem createProduct(Gender gender, int categoryId,
                                      String price, String path) {
        // Incremented before the code is read, so the first item after a reset gets running number
        // 1, not 0, and the last of n items gets n.
        nextId++;
        ProductItem.ProductItemBuilder productBuilder = new ProductItem.ProductItemBuilder();
        // code: category id times 100 plus a running number
        productBuilder.withCode(categoryId * 100 + nextId);
        // The Product details carry the plain categoryId as their code, while the ProductItem
        // carries categoryId * 100 + nextId; with categoryId 5 and nextId 3 these are 5 and 503.
        Product.ProductBuilder builder = new Product.ProductBuilder();
        builder.setCode(categoryId);
        builder.setTitle(getCategoryName(categoryId));
        // The gender passed in by the list method is stored here as the filter criteria; this is
        // the only place createProduct uses the gender.
        builder.setFilterCriteria(gender);
        // The price range runs from a fixed 0 up to the index GarmentClassifier.getCategoryIndex
        // returns for the category title.
        builder.setPriceFrom(0);
        int itemRank = GarmentClassifier.getCategoryIndex(getCategoryName((categoryId)));
        builder.setPriceTo(itemRank);
        // Availability and favorite come from GarmentClassifier.isDress and isSweater applied to
        // the category title, each with its own getCategoryName call.
        boolean available = GarmentClassifier.isDress(getCategoryName(categoryId));
        builder.setAvailable(available);
        boolean favorite = GarmentClassifier.isSweater(getCategoryName((categoryId)));
        builder.setFavorite(favorite);
        // Product is built only after all its setters have run, so the details attached here
        // already hold the code, title, gender, price bounds and both flags.
        productBuilder.withDetails(builder.build());
        // The same string as each size value below; with assets "img/" it is "img/shoes_1.webp"
        // for the first item.
        productBuilder.withMaterial(price);
        productBuilder.withSizeType(SizeType.MULTY_SIZE);
        productBuilder.withPriceRange(createSizeMap(price));
        // The model is the preview image path, for example "thumbs/shoes_1_preview.webp" when
        // preview is "thumbs/".
        productBuilder.withModel(path);
        // Brand and size group are the same for every item: a constant address string, and an
        // Option built with a constant title and nothing else set.
        productBuilder.withBrand("https://shop.example/");
        Option.OptionBuilder optionBuilder = new Option.OptionBuilder();
        optionBuilder.setTitle("GoodStyle");
        productBuilder.withSizeGroup(optionBuilder.build());
        return productBuilder.build();
    }

    /**
     * Builds the male list of 61 items, one per createProduct call below, numbered in call order
     * from categoryId * 100 + 1 to categoryId * 100 + 61. Image numbers run from 1 to 70 with some
     * skipped, so each code depends only on the item's position in this list. assets and preview
     * are joined to the names without a separator, so they must end with their own slash if one is
     * needed. Calls on one instance must not overlap, because all lists share nextId.
     */
    public Set<ProductItem> getMaleShoes(int categoryId, String assets, String preview) {
        Set<ProductItem> items = new HashSet<>();
        Gender gender = Gender.MALE;
        // Resetting before the first add makes codes start at categoryId * 100 + 1 whatever list
        // ran before on this instance. As a result, a male and a female list built with categoryId
        // 5 both use codes 501 to 561.
        nextId = 0;
        // Running number 1: with categoryId 5 this item's code is 501, its asset path is assets +
        // "shoes_1.webp" and its model is preview + "shoes_1_preview.webp".
        items.add(createProduct(gender, categoryId, assets + "shoes_1.webp", preview + "shoes_1_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_2.webp", preview + "shoes_2_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_3.webp", preview + "shoes_3_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_4.webp", preview + "shoes_4_preview.webp"));
        // Running numbers follow list position, not the image number: shoes_6 is the fifth entry,
        // so it gets categoryId * 100 + 5, which is 505 for categoryId 5.
        items.add(createProduct(gender, categoryId, assets + "shoes_6.webp", preview + "shoes_6_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_7.webp", preview + "shoes_7_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_8.webp", preview + "shoes_8_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_9.webp", preview + "shoes_9_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_10.webp", preview + "shoes_10_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_11.webp", preview + "shoes_11_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_12.webp", preview + "shoes_12_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_13.webp", preview + "shoes_13_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_14.webp", preview + "shoes_14_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_15.webp", preview + "shoes_15_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_16.webp", preview + "shoes_16_preview.webp"));
        // shoes_18 is entry 16, code 516 for categoryId 5. Inserting or removing a line above
        // shifts the code of every item after it.
        items.add(createProduct(gender, categoryId, assets + "shoes_18.webp", preview + "shoes_18_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_19.webp", preview + "shoes_19_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_20.webp", preview + "shoes_20_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_21.webp", preview + "shoes_21_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_22.webp", preview + "shoes_22_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_23.webp", preview + "shoes_23_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_24.webp", preview + "shoes_24_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_25.webp", preview + "shoes_25_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_26.webp", preview + "shoes_26_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_27.webp", preview + "shoes_27_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_28.webp", preview + "shoes_28_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_29.webp", preview + "shoes_29_preview.webp"));
        // shoes_35 follows shoes_29 as entry 28, code 528 for categoryId 5.
        items.add(createProduct(gender, categoryId, assets + "shoes_35.webp", preview + "shoes_35_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_36.webp", preview + "shoes_36_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_37.webp", preview + "shoes_37_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_38.webp", preview + "shoes_38_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_39.webp", preview + "shoes_39_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_40.webp", preview + "shoes_40_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_41.webp", preview + "shoes_41_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_42.webp", preview + "shoes_42_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_43.webp", preview + "shoes_43_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_44.webp", preview + "shoes_44_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_45.webp", preview + "shoes_45_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_46.webp", preview + "shoes_46_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_47.webp", preview + "shoes_47_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_48.webp", preview + "shoes_48_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_49.webp", preview + "shoes_49_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_50.webp", preview + "shoes_50_preview.webp"));
        // shoes_52 is entry 44, code 544 for categoryId 5.
        items.add(createProduct(gender, categoryId, assets + "shoes_52.webp", preview + "shoes_52_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_53.webp", preview + "shoes_53_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_54.webp", preview + "shoes_54_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_55.webp", preview + "shoes_55_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_56.webp", preview + "shoes_56_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_57.webp", preview + "shoes_57_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_58.webp", preview + "shoes_58_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_59.webp", preview + "shoes_59_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_60.webp", preview + "shoes_60_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_61.webp", preview + "shoes_61_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_62.webp", preview + "shoes_62_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_63.webp", preview + "shoes_63_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_64.webp", preview + "shoes_64_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_65.webp", preview + "shoes_65_preview.webp"));
        // shoes_67 is entry 58, code 558 for categoryId 5.
        items.add(createProduct(gender, categoryId, assets + "shoes_67.webp", preview + "shoes_67_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_68.webp", preview + "shoes_68_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_69.webp", preview + "shoes_69_preview.webp"));
        // Last male entry, number 61, code 561 for categoryId 5; nextId stays at 61 after return
        // until the next list resets it.
        items.add(createProduct(gender, categoryId, assets + "shoes_70.webp", preview + "shoes_70_preview.webp"));


        // The result is a HashSet, which keeps no insertion order, so iterating it does not follow
        // the add order above; a caller that needs list order can sort by item code.
        return items;
    }

    /**
     * Builds 97 FEMALE items and advances nextId by 97. The codes here always start at
     * categoryId * 100 + 1.
     */
    public Set<ProductItem> getFemaleShoes(int categoryId, String assets, String preview) {
        // Image numbers run from shoes_1 to shoes_110 in ascending order, so the highest code,
        // categoryId * 100 + 97, belongs to shoes_110. With categoryId 5 that is 597, still inside
        // the 500 block.
        Set<ProductItem> items = new HashSet<>();
        Gender gender = Gender.FEMALE;
        // This reset makes the codes start at categoryId * 100 + 1 even after getMaleShoes has run
        // on the same instance and left nextId at 61.
        nextId = 0;
        // Entry 1, code 501 for categoryId 5. This list includes shoes_5, so entries 1 to 19 carry
        // the same number as their image.
        items.add(createProduct(gender, categoryId, assets + "shoes_1.webp", preview + "shoes_1_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_2.webp", preview + "shoes_2_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_3.webp", preview + "shoes_3_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_4.webp", preview + "shoes_4_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_5.webp", preview + "shoes_5_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_6.webp", preview + "shoes_6_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_7.webp", preview + "shoes_7_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_8.webp", preview + "shoes_8_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_9.webp", preview + "shoes_9_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_10.webp", preview + "shoes_10_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_11.webp", preview + "shoes_11_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_12.webp", preview + "shoes_12_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_13.webp", preview + "shoes_13_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_14.webp", preview + "shoes_14_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_15.webp", preview + "shoes_15_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_16.webp", preview + "shoes_16_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_17.webp", preview + "shoes_17_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_18.webp", preview + "shoes_18_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_19.webp", preview + "shoes_19_preview.webp"));
        // shoes_21 directly follows shoes_19, so from here the entry number is one below the image
        // number: entry 20, code 520 for categoryId 5.
        items.add(createProduct(gender, categoryId, assets + "shoes_21.webp", preview + "shoes_21_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_22.webp", preview + "shoes_22_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_23.webp", preview + "shoes_23_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_24.webp", preview + "shoes_24_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_25.webp", preview + "shoes_25_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_26.webp", preview + "shoes_26_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_27.webp", preview + "shoes_27_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_28.webp", preview + "shoes_28_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_29.webp", preview + "shoes_29_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_30.webp", preview + "shoes_30_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_31.webp", preview + "shoes_31_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_32.webp", preview + "shoes_32_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_33.webp", preview + "shoes_33_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_34.webp", preview + "shoes_34_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_35.webp", preview + "shoes_35_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_36.webp", preview + "shoes_36_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_37.webp", preview + "shoes_37_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_38.webp", preview + "shoes_38_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_39.webp", preview + "shoes_39_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_40.webp", preview + "shoes_40_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_41.webp", preview + "shoes_41_preview.webp"));
        // shoes_43 is entry 41, two below its image number, code 541 for categoryId 5.
        items.add(createProduct(gender, categoryId, assets + "shoes_43.webp", preview + "shoes_43_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_44.webp", preview + "shoes_44_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_45.webp", preview + "shoes_45_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_46.webp", preview + "shoes_46_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_47.webp", preview + "shoes_47_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_48.webp", preview + "shoes_48_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_49.webp", preview + "shoes_49_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_50.webp", preview + "shoes_50_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_51.webp", preview + "shoes_51_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_52.webp", preview + "shoes_52_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_53.webp", preview + "shoes_53_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_54.webp", preview + "shoes_54_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_55.webp", preview + "shoes_55_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_56.webp", preview + "shoes_56_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_57.webp", preview + "shoes_57_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_58.webp", preview + "shoes_58_preview.webp"));
        // shoes_60 is entry 57, code 557 for categoryId 5; entries stay three below their image
        // number through shoes_67.
        items.add(createProduct(gender, categoryId, assets + "shoes_60.webp", preview + "shoes_60_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_61.webp", preview + "shoes_61_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_62.webp", preview + "shoes_62_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_63.webp", preview + "shoes_63_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_64.webp", preview + "shoes_64_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_65.webp", preview + "shoes_65_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_66.webp", preview + "shoes_66_preview.webp"));

        // The blank lines around this group do not affect numbering, only the order of the
        // createProduct calls does; shoes_67 is entry 64.
        items.add(createProduct(gender, categoryId, assets + "shoes_67.webp", preview + "shoes_67_preview.webp"));
        // shoes_69 is entry 65, code 565 for categoryId 5.
        items.add(createProduct(gender, categoryId, assets + "shoes_69.webp", preview + "shoes_69_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_70.webp", preview + "shoes_70_preview.webp"));


        // shoes_71 is entry 67, code 567 for categoryId 5; entries through shoes_81 stay four
        // below their image number.
        items.add(createProduct(gender, categoryId, assets + "shoes_71.webp", preview + "shoes_71_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_72.webp", preview + "shoes_72_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_73.webp", preview + "shoes_73_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_74.webp", preview + "shoes_74_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_75.webp", preview + "shoes_75_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_76.webp", preview + "shoes_76_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_77.webp", preview + "shoes_77_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_78.webp", preview + "shoes_78_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_79.webp", preview + "shoes_79_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_80.webp", preview + "shoes_80_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_81.webp", preview + "shoes_81_preview.webp"));
        // shoes_84 is entry 78, code 578 for categoryId 5.
        items.add(createProduct(gender, categoryId, assets + "shoes_84.webp", preview + "shoes_84_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_85.webp", preview + "shoes_85_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_86.webp", preview + "shoes_86_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_87.webp", preview + "shoes_87_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_88.webp", preview + "shoes_88_preview.webp"));
        // shoes_90 is entry 83, code 583 for categoryId 5.
        items.add(createProduct(gender, categoryId, assets + "shoes_90.webp", preview + "shoes_90_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_91.webp", preview + "shoes_91_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_92.webp", preview + "shoes_92_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_95.webp", preview + "shoes_95_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_98.webp", preview + "shoes_98_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_99.webp", preview + "shoes_99_preview.webp"));
        // shoes_100 is entry 89, code 589 for categoryId 5. Image numbers above 99 do no harm,
        // since only the entry count goes into the code.
        items.add(createProduct(gender, categoryId, assets + "shoes_100.webp", preview + "shoes_100_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_101.webp", preview + "shoes_101_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_102.webp", preview + "shoes_102_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_105.webp", preview + "shoes_105_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_106.webp", preview + "shoes_106_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_107.webp", preview + "shoes_107_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_108.webp", preview + "shoes_108_preview.webp"));
        items.add(createProduct(gender, categoryId, assets + "shoes_109.webp", preview + "shoes_109_preview.webp"));
        // Last entry, number 97, code 597 for categoryId 5. Past 99 entries, codes would spill
        // into the next block: entry 101 with categoryId 5 gives 601, the same as entry 1 with
        // categoryId 6.
        items.add(createProduct(gender, categoryId, assets + "shoes_110.webp", preview + "shoes_110_preview.webp"));


        // A new set on every call, filled with ProductItem objects that createProduct builds
        // fresh, so no two calls share items.
        return items;
    }

    /**
     * Returns a new empty set on every call; no items are built and nextId keeps whatever value
     * the last list left in it.
     */
    public Set<ProductItem> getBoyShoes(int categoryId, String assets, String preview) {
        Gender gender = Gender.BOY;
        return new HashSet<>();
    }

    /**
     * Like the boy method: a new empty set, with nextId left as it is.
     */
    public Set<ProductItem> getGirlShoes(int categoryId, String assets, String preview) {
        Gender gender = Gender.GIRL;
        return new HashSet<>();
    }
}
