/*
 * Lists the selectable app themes. Each pairs a display name string, a style resource and a color
 * resource, all read through getters.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public enum Theme {
    BLACK_WHITE(R.string.theme_black_white, R.style.Theme_App_BlackWhite, R.color.black),
    PINK(R.string.theme_pink, R.style.Theme_App_PinkA400, R.color.pink_A400),
    LIGHT_PURPLE(R.string.theme_light_purple, R.style.Theme_App_PurpleA400, R.color.purple_A400),
    AVERAGE_PURPLE(R.string.theme_average_purple, R.style.Theme_App_PurpleA700, R.color.purple_A700),
    DEEP_PURPLE(R.string.theme_deep_purple, R.style.Theme_App_DeepPurpleA200, R.color.deep_purple_A200),
    BLUE(R.string.theme_blue, R.style.Theme_App_BlueA400, R.color.blue_A400),
    DEEP_ORANGE(R.string.theme_deep_orange, R.style.Theme_App_DeepOrangeA400, R.color.deep_orange_A400),
    BLUE_GREY(R.string.theme_blue_grey, R.style.Theme_App_BlueGreyA600, R.color.blue_grey_600),
    FLAME(R.string.theme_flame, R.style.Theme_App_Flame, R.color.theme_color_flame),
    CHROMA_GREEN(R.string.theme_green, R.style.Theme_App_ChromaGreen, R.color.theme_color_chroma_green);

    private int nameRes;
    private int styleRes;
    private int colorRes;

    /**
     * The themeRes parameter is stored as styleRes, so getStyleRes returns the R.style id given
     * second in each constant.
     */
    Theme(int nameRes, int themeRes, int colorRes) {
        this.nameRes = nameRes;
        this.styleRes = themeRes;
        this.colorRes = colorRes;
    }

    /**
     * Returns the R.color id given third in each constant, such as R.color.pink_A400 for PINK.
     */
    public int getColorRes() {
        return colorRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getStyleRes() {
        return styleRes;
    }
}
