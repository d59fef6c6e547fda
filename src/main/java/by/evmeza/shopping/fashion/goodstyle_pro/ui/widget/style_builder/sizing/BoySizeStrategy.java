package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing;

import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.SwapLineType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.HiddenLineType;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;

/**
 * Returns the same boy small swap and hidden line resources whatever size or count is given. The
 * size is only stored for getSize, and setSize returns this for chaining.
 */
public class BoySizeStrategy implements SizeStrategy {
    private Size size = Size.S;

    @Override
    public int getBaseSize() {
        return SwapLineType.BOY_S.getResId();
    }

    @Override
    public int getSizeForCount(int itemCount) {
        return HiddenLineType.BOY_S.getResId();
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
