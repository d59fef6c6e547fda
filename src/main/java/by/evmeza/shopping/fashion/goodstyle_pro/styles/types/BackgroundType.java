/*
 * Maps each selectable background to its drawable resource id, with DEFAULT first and then twenty
 * numbered variants.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public enum BackgroundType {
    /**
     * Declaration order sets the ordinals: DEFAULT is 0 and BACKGROUND_n is n. Inserting or moving
     * a constant shifts every later ordinal.
     */
    DEFAULT(R.drawable.background_def),
    BACKGROUND_1(R.drawable.background_1),
    BACKGROUND_2(R.drawable.background_2),
    BACKGROUND_3(R.drawable.background_3),
    BACKGROUND_4(R.drawable.background_4),
    BACKGROUND_5(R.drawable.background_5),
    BACKGROUND_6(R.drawable.background_6),
    BACKGROUND_7(R.drawable.background_7),
    BACKGROUND_8(R.drawable.background_8),
    BACKGROUND_9(R.drawable.background_9),
    BACKGROUND_10(R.drawable.background_10),
    BACKGROUND_11(R.drawable.background_11),
    BACKGROUND_12(R.drawable.background_12),
    BACKGROUND_13(R.drawable.background_13),
    BACKGROUND_14(R.drawable.background_14),
    BACKGROUND_15(R.drawable.background_15),
    BACKGROUND_16(R.drawable.background_16),
    BACKGROUND_17(R.drawable.background_17),
    BACKGROUND_18(R.drawable.background_18),
    BACKGROUND_19(R.drawable.background_19),
    BACKGROUND_20(R.drawable.background_20);

    private int resId;

    BackgroundType(int resId) {
        this.resId = resId;
    }

    /**
     * Returns the R.drawable id passed to the constructor for this constant.
     */
    public int getResId() {
        return resId;
    }

}
