/*
 * Maps one ProductRemote from the product list reply into a ProductItem with a nested Product for
 * its details. convert copies the remote fields and rewrites the link through toSheinUrl. It picks
 * the currency from the url rather than the currency field. It asks GarmentClassifier for the size
 * code and category index, using ownerCategory and the gender parsed from sex.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.item.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.product.ProductRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Currency;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.SizeType;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;

public class SheinItemMapper {

    private String hideRubPrice(String currencyId, String vendor) {
        // Any currency containing RUB blanks the brand, e.g. "RUB" gives "" while "USD" keeps the
        // brand.
        return currencyId.contains("RUB") ? "" : vendor;
    }

    // Rebuilds the link from the part that follows the us.shein.com host.
    private String toSheinUrl(String url) {
        if (url.contains("us.shein.com")) {
            // The kept suffix starts two characters past the end of the host name, and the fixed
            // https host is put back in front of it. Urls without that host are returned
            // unchanged.
            String sufPath = url.substring(url.indexOf("us.shein.com") + "us.shein.com".length() + 2);
            return "https://us.shein.com/" + sufPath;
        }
        return url;
    }

    private Currency currencyOf(String url) {
        // A url containing shein is priced in USD and every other url in RUB; the currency field
        // only affects the size group title.
        if (url.contains("shein")) return Currency.USD;
        return Currency.RUB;
    }



    public ProductItem convert(ProductRemote from) {

        ProductItem.ProductItemBuilder productItemBuilder = new ProductItem.ProductItemBuilder();
        // The code is the ownerId length times the price truncated to int, e.g. ownerId "abc" and
        // price 19.99 give 3 * 19 = 57; any price below 1 gives 0.
        productItemBuilder.withCode(from.ownerId.length() * (int) from.price);
        productItemBuilder.withTitle(from.productId);
        productItemBuilder.withAvailable(false);
        productItemBuilder.withBrand(toSheinUrl(from.url));
        productItemBuilder.withColor(from.ownerCategory);
        productItemBuilder.withDescription(from.description);
        productItemBuilder.withCurrency(currencyOf(from.url));
        productItemBuilder.withWeight(from.price);
        // previewUrl is used as both the material and the model image.
        productItemBuilder.withMaterial(from.previewUrl);
        productItemBuilder.withModel(from.previewUrl);
        Option.OptionBuilder currencyBuilder = new Option.OptionBuilder();
        currencyBuilder.setTitle(hideRubPrice(from.currency, from.brand));
        productItemBuilder.withSizeGroup(currencyBuilder.build());
        // Remote items carry no size data, so the size type is fixed to NONE and no quantity is
        // set.
        productItemBuilder.withSizeType(SizeType.NONE);


        Product.ProductBuilder builder = new Product.ProductBuilder();
        // Gender.fromValue(sex) is computed twice: once here for the size code and once below as
        // the filter criteria.
        builder.setCode(GarmentClassifier.getSizeCode(from.ownerCategory, Gender.fromValue(from.sex)));
        builder.setPriceTo(GarmentClassifier.getCategoryIndex(from.ownerCategory));
        builder.setTitle(from.ownerCategory);
        builder.setFilterCriteria(Gender.fromValue(from.sex));
        builder.setAvailable(false);
        builder.setFavorite(false);
        productItemBuilder.withDetails(builder.build());

        return productItemBuilder.build();
    }
}
