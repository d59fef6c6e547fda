/*
 * Builds three fixed StyleOption entries for the wardrobe: accessories, all items and looks. Each
 * pairs an icon, given as an android.resource Uri string, with a Product that has a fixed negative
 * code and a localized title. Codes are -98 for accessories, -1 for all and -97 for looks, and
 * callers can tell these entries apart by those codes. The accessory and looks icons depend on
 * whether the wardrobe is the man's; the all-items icon does not.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;
import android.net.Uri;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;

public class WardrobeItemFactory {

    private Context context;

    public WardrobeItemFactory(Context context) {
        this.context = context;
    }

    /**
     * isManWardrobe only picks between the man and woman icon; the code and title stay the same.
     */
    public StyleOption accessoryItem(boolean isManWardrobe) {
        final int iconResId;
        if (isManWardrobe)
            iconResId = R.drawable.ic_accessory_man;
        else
            iconResId = R.drawable.ic_accessory_woman;
        final String icon = drawableUri(iconResId);

        final StyleOption.StyleOptionBuilder option = new StyleOption.StyleOptionBuilder();
        option.setLabel(icon);
        final Product.ProductBuilder product = new Product.ProductBuilder();
        product.setCode(-98);
        product.setTitle(context.getResources().getString(R.string.ic_accessory));
        option.setStyle(product.build());

        return option.build();
    }
    /**
     * Has no gender variant: always the shelf icon with code -1.
     */
    public StyleOption wardrobeAllItem() {
        final String icon = drawableUri(R.drawable.ic_shelf);
        final StyleOption.StyleOptionBuilder option = new StyleOption.StyleOptionBuilder();
        option.setLabel(icon);
        final Product.ProductBuilder product = new Product.ProductBuilder();
        product.setCode(-1);
        product.setTitle(context.getResources().getString(R.string.wardrobe_all));
        option.setStyle(product.build());
        return option.build();
    }
    /**
     * Same shape as accessoryItem, but with the looks icons, code -97 and the looks title.
     */
    public StyleOption looksItem(boolean isManWardrobe) {
        final int iconResId;
        if (isManWardrobe)
            iconResId = R.drawable.ic_rl_man;
        else
            iconResId = R.drawable.ic_rl_woman;
        final String icon = drawableUri(iconResId);

        final StyleOption.StyleOptionBuilder option = new StyleOption.StyleOptionBuilder();
        option.setLabel(icon);
        final Product.ProductBuilder product = new Product.ProductBuilder();
        product.setCode(-97);
        product.setTitle(context.getResources().getString(R.string.wardrobe_looks));
        option.setStyle(product.build());
        return option.build();
    }

    private String drawableUri(int resId) {
        // The Uri is the package name followed by the integer resource id, so it matches only when
        // that package is this app's installed package.
        Uri uri = Uri.parse("android.resource://by.evmeza.shopping.fashion.goodstyle_pro/" + resId);
        return uri.toString();
    }


}
