/*
 * Looks up the colorChangeDark attribute in the context's theme, following references. themeColor
 * returns the resolved data, which is the colour when the attribute resolves to a colour.
 * themeColorResId returns the id of the resource it came from.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;
import android.util.TypedValue;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ThemeAttrResolver {
    public static int themeColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorChangeDark, typedValue, true);
        return typedValue.data;
    }
    public static int themeColorResId(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorChangeDark, typedValue, true);
        return typedValue.resourceId;
    }
}
