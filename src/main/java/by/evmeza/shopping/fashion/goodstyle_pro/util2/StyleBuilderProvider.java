/*
 * Keeps one SizeStrategy per Gender, created once in the constructor. Every call for the same
 * gender returns the same shared instance, so any state in a strategy is shared by all callers.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.BoySizeStrategy;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.GirlSizeStrategy;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.ManSizeStrategy;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.SizeStrategy;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.WomanSizeStrategy;

public class StyleBuilderProvider {
    private SizeStrategy femaleBuilder;
    private SizeStrategy maleBuilder;
    private SizeStrategy boyBuilder;
    private SizeStrategy girlBuilder;

    public StyleBuilderProvider() {
        femaleBuilder = new WomanSizeStrategy();
        maleBuilder = new ManSizeStrategy();
        boyBuilder = new BoySizeStrategy();
        girlBuilder = new GirlSizeStrategy();
    }

    public SizeStrategy builderFor(Gender gender) {
        // A null gender throws NullPointerException here, because Java switch on an enum cannot
        // take null.
        switch (gender) {
            case FEMALE:
                return femaleBuilder;
            case MALE:
                return maleBuilder;
            case BOY:
                return boyBuilder;
            case GIRL:
                return girlBuilder;
            // Any Gender constant not listed above gets the male strategy.
            default:
                return maleBuilder;
        }
    }
}
