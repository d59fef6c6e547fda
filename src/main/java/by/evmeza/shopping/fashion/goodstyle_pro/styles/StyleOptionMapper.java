/*
 * Turns each Product into a StyleOption whose label is the product's image URL.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;

import java.util.HashSet;
import java.util.Set;

public class StyleOptionMapper {

    public static Set<StyleOption> toOptions(Set<Product> products) {
        // The result is a HashSet, so its iteration order need not follow the input's. An empty
        // input yields an empty set.
        Set<StyleOption> options = new HashSet<>();

        for (Product product : products) {
            StyleOption.StyleOptionBuilder builder = new StyleOption.StyleOptionBuilder();
            builder.setStyle(product);
            builder.setLabel(product.getImageUrl());
            builder.setTitle(product.getDescription());
            options.add(builder.build());
        }

        return options;
    }
}
