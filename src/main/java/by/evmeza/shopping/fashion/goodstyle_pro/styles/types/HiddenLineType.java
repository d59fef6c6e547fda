/*
 * Maps each body and size variant to the drawable resource id returned by getResId.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public enum HiddenLineType {
    /**
     * Men have three sizes, S, M and L, each with a single variant.
     */
    MAN_S (R.drawable.hidden_line_man_s_normal),
    MAN_M (R.drawable.hidden_line_man_m_normal),
    MAN_L (R.drawable.hidden_line_man_l_normal),

    /**
     * Each woman size (S, M, L and XL) comes in four lengths, MAX, LONG, NORMAL and MINI, giving
     * sixteen constants.
     */
    WOMAN_S_MAX(R.drawable.hidden_line_woman_s_max),
    WOMAN_S_LONG (R.drawable.hidden_line_woman_s_long),
    WOMAN_S_NORMAL (R.drawable.hidden_line_woman_s_normal),
    WOMAN_S_MINI (R.drawable.hidden_line_woman_s_mini),

    WOMAN_M_MAX(R.drawable.hidden_line_woman_m_max),
    WOMAN_M_LONG (R.drawable.hidden_line_woman_m_long),
    WOMAN_M_NORMAL (R.drawable.hidden_line_woman_m_normal),
    WOMAN_M_MINI (R.drawable.hidden_line_woman_m_mini),

    WOMAN_L_MAX(R.drawable.hidden_line_woman_l_max),
    WOMAN_L_LONG (R.drawable.hidden_line_woman_l_long),
    WOMAN_L_NORMAL (R.drawable.hidden_line_woman_l_normal),
    WOMAN_L_MINI (R.drawable.hidden_line_woman_l_mini),

    WOMAN_XL_MAX (R.drawable.hidden_line_woman_xl_max),
    WOMAN_XL_LONG (R.drawable.hidden_line_woman_xl_long),
    WOMAN_XL_NORMAL (R.drawable.hidden_line_woman_xl_normal),
    WOMAN_XL_MINI (R.drawable.hidden_line_woman_xl_mini),

    /**
     * Child entries cover a single S size: BOY_S is one constant, and GIRL_S has four lengths like
     * the woman sizes.
     */
    BOY_S (R.drawable.hidden_line_girl_max),
    GIRL_S_MAX(R.drawable.hidden_line_girl_max),
    GIRL_S_LONG(R.drawable.hidden_line_girl_long),
    GIRL_S_NORMAL(R.drawable.hidden_line_girl_normal),
    GIRL_S_MINI(R.drawable.hidden_line_girl_mini);

    private int resId;

    HiddenLineType(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
