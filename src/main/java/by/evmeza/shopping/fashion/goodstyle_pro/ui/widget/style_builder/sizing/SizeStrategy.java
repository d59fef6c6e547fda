package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;

/**
 * Picks line types for the selected size.
 */
public interface SizeStrategy {

    /** Returns the swap line resource for the current size. */
    int getBaseSize();

    /** Returns the hidden line resource for the current size and the given count. */
    int getSizeForCount(int itemCount);

    /**
     * Size last passed to setSize; implementations start at S.
     */
    Size getSize();

    /**
     * Returns this so calls can be chained.
     */
    SizeStrategy setSize(Size size);
}
