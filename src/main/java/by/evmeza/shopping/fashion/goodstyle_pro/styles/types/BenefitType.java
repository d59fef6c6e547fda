/*
 * Pairs each of eight benefit entries with an icon drawable and a text string resource, both
 * carrying the same number as the constant.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public enum BenefitType {
    BENEFITS_1(R.drawable.benefits_1, R.string.benefits_1),
    BENEFITS_2(R.drawable.benefits_2, R.string.benefits_2),
    BENEFITS_3(R.drawable.benefits_3, R.string.benefits_3),
    BENEFITS_4(R.drawable.benefits_4, R.string.benefits_4),
    BENEFITS_5(R.drawable.benefits_5, R.string.benefits_5),
    BENEFITS_6(R.drawable.benefits_6, R.string.benefits_6),
    BENEFITS_7(R.drawable.benefits_7, R.string.benefits_7),
    BENEFITS_8(R.drawable.benefits_8, R.string.benefits_8);
    /**
     * Both fields are set once in the constructor, and getIconRes and getTextRes only read them.
     */
    private int iconRes;
    private int textRes;

    BenefitType(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
