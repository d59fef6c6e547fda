/*
 * Turns a LookCategory into a ListedProduct whose nested ProductSummary carries the look category
 * id and a gender derived from it. convert makes the image url absolute and stores it in the brand
 * field. genderOf supplies the gender from a fixed table of ids.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.product.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.LookCategory;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiUrls;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

public class ProductMapper {


    // Category ids map to a gender; unknown ids fall back to MALE.
    private Gender genderOf(int categoryId) {
        // E.g. 10 gives GIRL, 12 gives BOY, 6 gives FEMALE and 7 gives MALE, while ids such as 0,
        // 9 or 11 reach the default.
        switch (categoryId) {
            case 10:
                return Gender.GIRL;
            case 12:
                return Gender.BOY;
            case 1:
            case 2:
            case 6:
            case 8:
                return Gender.FEMALE;
            case 3:
            case 4:
            case 5:
            case 7:
                return Gender.MALE;
            default:
                return Gender.MALE;
        }
    }

    private String absoluteUrl(String url) {
        // A null image yields an empty string rather than a bare base url.
        if (url == null) return "";
        boolean isAbsolute = url.startsWith("http") || url.startsWith("https");
        // Anything starting with http is kept as it is. Other values are taken as paths and
        // appended to ApiUrls.baseUrl() with no separator added, e.g. "/img/a.png" becomes the
        // base url followed by that path.
        return isAbsolute ? url : ApiUrls.baseUrl() + url;
    }

    public ListedProduct convert(LookCategory from) {
        ListedProduct.ListedProductBuilder listedProductBuilder = new ListedProduct.ListedProductBuilder();

        listedProductBuilder.setCode(from.id);
        listedProductBuilder.setName(from.name);
        listedProductBuilder.setBrand(absoluteUrl(from.imageUrl));

        ProductSummary.ProductSummaryBuilder productSummaryBuilder = new ProductSummary.ProductSummaryBuilder();
        productSummaryBuilder.setGender(genderOf(from.lookCategoryId));
        // The same lookCategoryId serves as the summary code and as the input to genderOf.
        productSummaryBuilder.setCode(from.lookCategoryId);

        ProductSummary productSummary = productSummaryBuilder.build();

        listedProductBuilder.setProduct(productSummary);

        return listedProductBuilder.build();
    }
}
