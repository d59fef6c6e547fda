/*
 * Converts a CategoryItem into a Product through Product.ProductBuilder. Some fields are copied
 * straight from the item, and others are derived from the category name through GarmentClassifier.
 * The product code comes from categoryIndexFor, which swaps the id for a fixed marker when the
 * category is a shoe category.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.mapping;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.CategoryItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;

public class ItemMapper {

    public Product map(CategoryItem item) {
        Product.ProductBuilder builder = new Product.ProductBuilder();
        builder.setCode(categoryIndexFor(item.goodstyleCategory, item.id));
        builder.setTitle(item.goodstyleCategory);
        builder.setFilterCriteria(Gender.fromValue(item.sexCategory));
        builder.setImageUrl(item.imageUrl);
        builder.setDescription(item.imageUrl);
        builder.setPriceFrom(item.layerIndex);
        builder.setPriceTo(GarmentClassifier.getCategoryIndex(item.goodstyleCategory));
        builder.setAvailable(GarmentClassifier.isDress(item.goodstyleCategory));
        builder.setFavorite(GarmentClassifier.isSweater(item.goodstyleCategory));
        return builder.build();
    }

    /**
     * Uses a case-sensitive substring match. For example, a name containing "Shoes" with id 12
     * returns -99, while "shoes" or any other name returns 12. A null name throws
     * NullPointerException.
     */
    private int categoryIndexFor(String originalName, int id) {
        // shoe categories get a fixed marker code instead of their id
        if (originalName.contains("Обувь") || originalName.contains("Shoes")) {
            return -99;
        } else {
            return id;
        }
    }

}
