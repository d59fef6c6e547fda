package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing;

import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.SwapLineType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.HiddenLineType;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;

/**
 * Picks woman line resources in two steps. The stored size, S by default, chooses a size group,
 * and within that group the item count chooses mini, normal, long or max. getBaseSize depends on
 * size only, while getSizeForCount depends on both. setSize returns this for chaining.
 */
public class WomanSizeStrategy implements SizeStrategy {
    private Size size = Size.S;

    /**
     * Counts 1 to 4 map to mini, normal, long and max. Zero, negative counts and counts above 4
     * fall back to normal. The medium, large and extra large helpers below follow the same
     * pattern.
     */
    private int getSmallSize(int itemCount) {
        switch (itemCount) {
            case 1:
                return HiddenLineType.WOMAN_S_MINI.getResId();
            case 2:
                return HiddenLineType.WOMAN_S_NORMAL.getResId();
            case 3:
                return HiddenLineType.WOMAN_S_LONG.getResId();
            case 4:
                return HiddenLineType.WOMAN_S_MAX.getResId();
            default:
                return HiddenLineType.WOMAN_S_NORMAL.getResId();
        }
    }

    private int getMediumSize(int itemCount) {
        switch (itemCount) {
            case 1:
                return HiddenLineType.WOMAN_M_MINI.getResId();
            case 2:
                return HiddenLineType.WOMAN_M_NORMAL.getResId();
            case 3:
                return HiddenLineType.WOMAN_M_LONG.getResId();
            case 4:
                return HiddenLineType.WOMAN_M_MAX.getResId();
            default:
                return HiddenLineType.WOMAN_M_NORMAL.getResId();
        }
    }

    private int getLargeSize(int itemCount) {
        switch (itemCount) {
            case 1:
                return HiddenLineType.WOMAN_L_MINI.getResId();
            case 2:
                return HiddenLineType.WOMAN_L_NORMAL.getResId();
            case 3:
                return HiddenLineType.WOMAN_L_LONG.getResId();
            case 4:
                return HiddenLineType.WOMAN_L_MAX.getResId();
            default:
                return HiddenLineType.WOMAN_L_NORMAL.getResId();
        }
    }

    /**
     * This is the only strategy shown with an extra large group.
     */
    private int getExtraLargeSize(int itemCount) {
        switch (itemCount) {
            case 1:
                return HiddenLineType.WOMAN_XL_MINI.getResId();
            case 2:
                return HiddenLineType.WOMAN_XL_NORMAL.getResId();
            case 3:
                return HiddenLineType.WOMAN_XL_LONG.getResId();
            case 4:
                return HiddenLineType.WOMAN_XL_MAX.getResId();
            default:
                return HiddenLineType.WOMAN_XL_NORMAL.getResId();
        }
    }

    @Override
    public int getBaseSize() {
        // S and any size without its own case use small. A null size throws NullPointerException
        // at this switch.
        switch (size) {
            case M:
                return SwapLineType.WOMAN_M.getResId();
            case L:
                return SwapLineType.WOMAN_L.getResId();
            case XL:
                return SwapLineType.WOMAN_XL.getResId();
            case S:
            default:
                return SwapLineType.WOMAN_S.getResId();
        }
    }

    @Override
    public int getSizeForCount(int itemCount) {
        // Example: size L with count 3 calls getLargeSize and returns WOMAN_L_LONG's resource;
        // size XL with count 9 returns WOMAN_XL_NORMAL's.
        switch (size) {
            case M:
                return getMediumSize(itemCount);
            case L:
                return getLargeSize(itemCount);
            case XL:
                return getExtraLargeSize(itemCount);
            case S:
            default:
                return getSmallSize(itemCount);
        }
    }

    @Override
    public Size getSize() {
        return size;
    }

    @Override
    public SizeStrategy setSize(Size size) {
        // getBaseSize and getSizeForCount read the new size on their next call.
        this.size = size;
        return this;
    }
}
