/*
 * Copies a UserProfile into ProductDetails through its builder, placing id, firstName, lastName
 * and email in the title, summary, subtitle and extra fields.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.brand.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.UserProfile;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;

public class BrandMapper  {


    public ProductDetails convert(UserProfile from) {
        if (from != null) {
            ProductDetails.ProductDetailsBuilder productDetailsBuilder = new ProductDetails.ProductDetailsBuilder();

            productDetailsBuilder.setTitle(from.id);
            productDetailsBuilder.setSummary(from.firstName);
            productDetailsBuilder.setSubtitle(from.lastName);
            productDetailsBuilder.setExtra(from.email);
            return productDetailsBuilder.build();
        } else {
            // A null profile does not throw; it yields details with only a null title set, and the
            // other fields stay at the builder's defaults.
            ProductDetails.ProductDetailsBuilder productDetailsBuilder = new ProductDetails.ProductDetailsBuilder();
            productDetailsBuilder.setTitle(null);
            return productDetailsBuilder.build();

        }
    }


}
