/*
 * Holds constant arrays of attribute identifiers, one of which includes the platform attribute
 * android.R.attr.orientation. chipAttrs is filled inline; the other arrays are filled in the
 * static initializer. Both happen once, when the class loads.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

public final class StyleableIds {

    public static final int[] panelAttrs;

    public static final int[] badgeAttrs;

    public static final int[] chipAttrs = {2130969345};

    public static final int[] tabLayoutAttrs,
            ratingAttrs,
            swatchAttrs;

    static {
        // An entry's position in its array is the index callers use to look it up, so reordering
        // entries changes those indices.
        panelAttrs = new int[] {
                2130968753,
                2130968754,
                2130968755,
                2130968756,
        };
        badgeAttrs = new int[] {
                2130968908,
        };
        tabLayoutAttrs = new int[] {
                android.R.attr.orientation,
                2130968909,
                2130968910,
                2130968911,
        };
        ratingAttrs = new int[] {
                2130968888,
                2130969147,
        };
        swatchAttrs = new int[] {
                2130969163,
                2130969164,
                2130969165,
        };
    }
}
