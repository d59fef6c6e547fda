/*
 * Turns a catalog Product entity into a ProductItem with a nested Product holding its details.
 * convert branches on the dress mode parsed from dressMode. A nonzero mode adds price bounds,
 * garment flags from GarmentClassifier, a size-to-image map, a first-size image path and a
 * quantity. A zero mode leaves those out and takes the color from name instead of
 * goodstyleCategory. Each private helper computes one field, and baseUrlFor is shared by the image
 * helpers, so mode 1 reads images from a fixed storage host and every other mode from
 * ApiUrls.baseUrl().
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.item.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.ImageUrl;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Picture;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiUrls;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product.ProductBuilder;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ValueMap;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Currency;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;

import java.util.HashMap;
import java.util.List;

public class ItemMapper {

    private float parsePrice(String value) {
        // An empty string gives 0 so a missing price does not throw; other text must parse as a
        // float, e.g. "12.5" gives 12.5f, while "abc" throws NumberFormatException.
        return value.isEmpty() ? 0f : Float.parseFloat(value);
    }

    private String hideRubPrice(String currencyId, String vendor) {
        // The vendor is blanked whenever the currency id contains RUB anywhere, e.g. "RUB" gives
        // "" and "USD" returns vendor unchanged.
        return currencyId.contains("RUB") ? "" : vendor;
    }

    private String imageUrlOrDefault(Product from) {
        String imageUrl = from.imageUrl;
        // A null imageUrl falls back to a fixed address, so the nested Product never gets a null
        // image from here; an empty string is kept as it is.
        return imageUrl == null ? "https://shop.example/" : imageUrl;
    }

    private int parseCount(Product from) {
        // The dress mode drives the branch in convert and the choice of base url: "" counts as 0
        // and "1" as 1, and text that is not an integer throws NumberFormatException. It is parsed
        // again on every call.
        return from.dressMode.isEmpty() ? 0 : Integer.parseInt(from.dressMode);
    }

    private String firstSizePath(List<Picture> pictures, int count) {
        String base = baseUrlFor(count);
        // With no pictures only the base url is returned; otherwise the first picture's image path
        // is appended directly, with no separator added.
        return pictures.size() > 0 ? base + pictures.get(0).image : base;
    }

    // For dress mode 1 the values 1 and 2 are swapped.
    private int computeStockState(Product from) {
        // E.g. dress mode 1 with length 2 gives 1, length 1 gives 2, and length 5 is returned as
        // 5.
        int count = parseCount(from);
        if (count == 1) {
            int stock = from.length;
            if (stock == 1) stock = 2;
            else if (stock == 2) stock = 1;
            return stock;
        }
        Integer layerIndex = from.layerIndex;
        // Outside mode 1 the length counts only when layerIndex is set and is not 10. The null
        // test comes first so a null Integer is never unboxed. E.g. layerIndex 3 with length 4
        // gives 4, and layerIndex 10 or null gives 0.
        return layerIndex != null && layerIndex != 10 ? from.length : 0;
    }

    // Prefers the picture whose url contains the lamoda id.
    private String pickImageUrl(Product from) {
        String result;
        // A null or empty list gets the same fixed fallback address as imageUrlOrDefault.
        if (from.pictures == null || from.pictures.size() <= 0) {
            result = "https://shop.example/";
        } else {
            // The first picture is the default. The loop then replaces it with every picture whose
            // image contains lamodaId, so the last match wins: for pictures a, b and c with b and
            // c matching, the result is c.
            result = from.pictures.get(0).image;
            for (ImageUrl pict : from.pictures) {
                String lamodaId = from.lamodaId;
                // A null or empty lamodaId turns matching off; an empty id would otherwise be
                // contained in every image string.
                boolean hasId = lamodaId != null && !lamodaId.isEmpty();
                if (hasId && pict.image.contains(from.lamodaId)) {
                    result = pict.image;
                }
            }
        }
        return result;
    }

    private ValueMap buildTitleMap(Product from) {
        HashMap<Size, String> titleMap = new HashMap<>();
        // When Gender.fromValue gives null for sexCategory, no entries are added and an empty map
        // is returned.
        if (Gender.fromValue(from.sexCategory) != null) {

            if (Gender.fromValue(from.sexCategory) == Gender.FEMALE || Gender.fromValue(from.sexCategory) == Gender.MALE) {
                // For FEMALE and MALE, each handled picture is keyed by the size parsed from its
                // label. Two pictures with the same size keep only the later url, because
                // HashMap.put replaces the earlier one.
                for (Picture pict : from.handledPictures) {
                    String baseUrl = baseUrlFor(parseCount(from));
                    String sizeLabel = pict.size;
                    String imgUrl = baseUrl + pict.image;
                    titleMap.put(Size.fromLabel(sizeLabel), imgUrl);
                }
            } else if (!from.handledPictures.isEmpty()) {
                // With no handled pictures the map stays empty.
                String imgUrl = baseUrlFor(parseCount(from)) + from.handledPictures.get(0).image;
                // Any other non-null gender gets only the first handled picture, stored under size
                // S.
                titleMap.put(Size.S, imgUrl);
            }
        }
        ValueMap titles = new ValueMap();
        titles.replaceAll(titleMap);
        return titles;
    }

    private String baseUrlFor(int count) {
        // Mode 1 uses a fixed storage host, and every other value, including 0, uses
        // ApiUrls.baseUrl(). Image paths are appended straight to this string.
        return count == 1 ? "https://media.example/manager/storage" : ApiUrls.baseUrl();
    }

    public ProductItem convert(Product from) {

        ProductItem.ProductItemBuilder productItemBuilder;

        // A nonzero dress mode selects the full mapping. Zero fills only the shared fields and
        // leaves priceFrom, priceTo, price range, material and quantity unset.
        if (parseCount(from) != 0) {
            productItemBuilder = new ProductItem.ProductItemBuilder();
            productItemBuilder.withCode(from.wearId);
            productItemBuilder.withTitle(from.lamodaId);
            productItemBuilder.withAvailable(false);
            productItemBuilder.withBrand(from.url);
            productItemBuilder.withColor(from.goodstyleCategory);
            productItemBuilder.withDescription(from.description);
            productItemBuilder.withCurrency(Currency.fromCode(from.currencyId));
            productItemBuilder.withWeight(parsePrice(from.price));
            productItemBuilder.withLength(parsePrice(from.oldPrice));
            ProductBuilder productBuilder = new ProductBuilder();
            productBuilder.setCode(from.wearId);
            productBuilder.setTitle(from.goodstyleCategory);
            productBuilder.setPriceFrom(from.layerIndex);
            productBuilder.setFilterCriteria(Gender.fromValue(from.sexCategory));
            productBuilder.setImageUrl(imageUrlOrDefault(from));
            productBuilder.setDescription(imageUrlOrDefault(from));
            // priceTo holds a category index from GarmentClassifier, and the available and
            // favorite flags record whether goodstyleCategory counts as a dress or a sweater.
            productBuilder.setPriceTo(GarmentClassifier.getCategoryIndex(from.goodstyleCategory));
            productBuilder.setAvailable(GarmentClassifier.isDress(from.goodstyleCategory));
            productBuilder.setFavorite(GarmentClassifier.isSweater(from.goodstyleCategory));
            productItemBuilder.withDetails(productBuilder.build());
            productItemBuilder.withPriceRange(buildTitleMap(from));
            productItemBuilder.withMaterial(firstSizePath(from.handledPictures, parseCount(from)));
            productItemBuilder.withModel(pickImageUrl(from));
            // The size group Option carries only a title: the vendor name, or an empty string for
            // RUB currencies.
            Option.OptionBuilder currencyBuilder = new Option.OptionBuilder();
            currencyBuilder.setTitle(hideRubPrice(from.currencyId, from.vendor));
            productItemBuilder.withSizeGroup(currencyBuilder.build());
            // Both branches derive the SizeType from the parsed dress mode, so the zero branch
            // always passes 0 to SizeType.fromValue.
            productItemBuilder.withSizeType(SizeType.fromValue(parseCount(from)));
            productItemBuilder.withStock(from.modifiedTime);
            productItemBuilder.withQuantity(computeStockState(from));
        } else {
            productItemBuilder = new ProductItem.ProductItemBuilder();
            productItemBuilder.withCode(from.wearId);
            productItemBuilder.withTitle(from.lamodaId);
            productItemBuilder.withAvailable(false);
            productItemBuilder.withBrand(from.url);
            productItemBuilder.withColor(from.name);
            productItemBuilder.withDescription(from.description);
            productItemBuilder.withCurrency(Currency.fromCode(from.currencyId));
            productItemBuilder.withWeight(parsePrice(from.price));
            productItemBuilder.withLength(parsePrice(from.oldPrice));
            ProductBuilder productBuilder = new ProductBuilder();
            productBuilder.setCode(from.wearId);
            productBuilder.setTitle(from.goodstyleCategory);
            productBuilder.setFilterCriteria(Gender.fromValue(from.sexCategory));
            productBuilder.setImageUrl(imageUrlOrDefault(from));
            productBuilder.setDescription(imageUrlOrDefault(from));
            // No garment classification runs for a zero dress mode, so both flags are fixed to
            // false.
            productBuilder.setAvailable(false);
            productBuilder.setFavorite(false);
            productItemBuilder.withDetails(productBuilder.build());
            productItemBuilder.withModel(pickImageUrl(from));
            Option.OptionBuilder currencyBuilder = new Option.OptionBuilder();
            currencyBuilder.setTitle(hideRubPrice(from.currencyId, from.vendor));
            productItemBuilder.withSizeGroup(currencyBuilder.build());
            productItemBuilder.withSizeType(SizeType.fromValue(parseCount(from)));
            productItemBuilder.withStock(from.modifiedTime);
        }


        return productItemBuilder.build();
    }
}
