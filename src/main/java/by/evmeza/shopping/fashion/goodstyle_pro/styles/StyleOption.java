/*
 * Wraps a Product with a display label and exposes the product's code through the Coded interface.
 * Instances are built from a StyleOptionBuilder.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Coded;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;

public class StyleOption implements Coded {
    private final String label;
    private final Product style;

    public StyleOption(StyleOptionBuilder builder) {
        this.style = builder.style;
        this.label = builder.label;
        String title = builder.title;
    }

    @Override
    public int getCode() {
        // Delegates to the wrapped product, so an option built without setStyle throws here.
        return style.getCode();
    }

    public String getLabel() {
        return label;
    }

    public Product getStyle() {
        return style;
    }

    /**
     * Setters return the builder for chaining. Each build call yields a new option from the
     * current values.
     */
    public static class StyleOptionBuilder {
        private String label;
        private String title;
        private Product style;

        public StyleOption build() {
            return new StyleOption(this);
        }

        public StyleOptionBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public StyleOptionBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public StyleOptionBuilder setStyle(Product style) {
            this.style = style;
            return this;
        }
    }
}
