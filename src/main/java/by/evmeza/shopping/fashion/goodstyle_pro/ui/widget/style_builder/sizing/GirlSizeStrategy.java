package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing;

import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.SwapLineType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.HiddenLineType;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;

/**
 * Always gives the girl small swap line, and picks a girl small hidden line variant from the item
 * count. The stored size, S by default, changes neither result.
 */
public class GirlSizeStrategy implements SizeStrategy {
    private Size size = Size.S;

    @Override
    public int getBaseSize() {
        return SwapLineType.GIRL_S.getResId();
    }

    @Override
    public int getSizeForCount(int itemCount) {
        // Counts 1 to 4 pick mini, normal, long and max. Any other count, such as 0 or 7, falls
        // back to normal.
        switch (itemCount) {
            case 1:
                return HiddenLineType.GIRL_S_MINI.getResId();
            case 2:
                return HiddenLineType.GIRL_S_NORMAL.getResId();
            case 3:
                return HiddenLineType.GIRL_S_LONG.getResId();
            case 4:
                return HiddenLineType.GIRL_S_MAX.getResId();
            default:
                return HiddenLineType.GIRL_S_NORMAL.getResId();
        }
    }

    @Override
    public Size getSize() {
        return size;
    }

    @Override
    public SizeStrategy setSize(Size size) {
        this.size = size;
        return this;
    }
}
