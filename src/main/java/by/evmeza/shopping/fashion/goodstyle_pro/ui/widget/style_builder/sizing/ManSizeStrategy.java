package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing;

import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.SwapLineType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.HiddenLineType;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;

/**
 * Picks man swap and hidden line resources from the stored size, which starts at S. The item count
 * reaches the helpers but does not change their result. setSize returns this so calls can chain.
 */
public class ManSizeStrategy implements SizeStrategy {
    private Size size = Size.S;

    private int getSmallSize(int itemCount) {
        return HiddenLineType.MAN_S.getResId();
    }

    private int getMediumSize(int itemCount) {
        return HiddenLineType.MAN_M.getResId();
    }

    private int getLargeSize(int itemCount) {
        return HiddenLineType.MAN_L.getResId();
    }

    @Override
    public int getBaseSize() {
        // M and L have their own resources, while S and any other size, such as XL, use small. A
        // null size throws NullPointerException at this switch.
        switch (size) {
            case M:
                return SwapLineType.MAN_M.getResId();
            case L:
                return SwapLineType.MAN_L.getResId();
            case S:
            default:
                return SwapLineType.MAN_S.getResId();
        }
    }

    @Override
    public int getSizeForCount(int itemCount) {
        // Example: size L with any count returns MAN_L's hidden line resource.
        switch (size) {
            case M:
                return getMediumSize(itemCount);
            case L:
                return getLargeSize(itemCount);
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
        this.size = size;
        return this;
    }
}
