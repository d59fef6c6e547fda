/*
 * Copies a StyleCategory into a ProductSummary: id and name go across directly, and the two image
 * urls are stored in the brand and color fields.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.category.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.StyleCategory;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

public class CategoryMapper {

    public ProductSummary convert(StyleCategory from) {

        ProductSummary.ProductSummaryBuilder productSummaryBuilder = new ProductSummary.ProductSummaryBuilder();
        productSummaryBuilder.setCode(from.id);
        productSummaryBuilder.setName(from.name);
        productSummaryBuilder.setBrand(from.imageUrl);
        productSummaryBuilder.setColor(from.imageUrlSelected);
        // The gender value passes through Gender.fromValue, so the mapping of raw values to enum
        // constants is decided there.
        productSummaryBuilder.setGender(Gender.fromValue(from.gender));


        return productSummaryBuilder.build();
    }

}
