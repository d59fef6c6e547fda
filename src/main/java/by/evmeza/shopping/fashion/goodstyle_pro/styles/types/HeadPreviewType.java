/*
 * Maps each of four head previews (man, woman, boy and girl) to its drawable resource id, returned
 * by getResId.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles.types;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public enum HeadPreviewType {
    MAN_HEAD(R.drawable.head_preview_man),
    WOMAN_HEAD(R.drawable.head_preview_woman),
    BOY_HEAD(R.drawable.head_preview_boy),
    GIRL_HEAD(R.drawable.head_preview_girl);

    private int resId;

    HeadPreviewType(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
