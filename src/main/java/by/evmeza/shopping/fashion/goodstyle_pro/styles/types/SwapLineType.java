/*
 * Maps each body and size variant to a swap-line drawable id. It covers men S to L, women S to XL,
 * and the girl and boy S size.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public enum SwapLineType {
    MAN_S(R.drawable.swap_line_man_s),
    MAN_M(R.drawable.swap_line_man_m),
    MAN_L(R.drawable.swap_line_man_l),

    WOMAN_S(R.drawable.swap_line_woman_s),
    WOMAN_M(R.drawable.swap_line_woman_m),
    WOMAN_L(R.drawable.swap_line_woman_l),
    WOMAN_XL(R.drawable.swap_line_woman_xl),

    GIRL_S(R.drawable.swap_line_girl),
    BOY_S(R.drawable.swap_line_girl);

    private int resId;

    SwapLineType(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
