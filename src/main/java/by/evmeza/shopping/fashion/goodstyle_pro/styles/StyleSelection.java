/*
 * Holds an immutable, serializable pairing of a Gender, kept in the field named style, and a
 * StyleType. The constructor is private, so instances come only from StyleSelectionBuilder.build.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;

import java.io.Serializable;

public class StyleSelection implements Serializable {
    private final Gender style;
    private final StyleType type;

    private StyleSelection(StyleSelectionBuilder builder) {
        this.style = builder.style;
        this.type = builder.type;

    }

    public Gender getStyle() {
        return style;
    }

    public StyleType getType() {
        return type;
    }

    /**
     * Fields left unset stay null in the built selection. Setters return the builder for chaining.
     */
    public static class StyleSelectionBuilder {
        private StyleType type;
        private Gender style;

        public StyleSelection build() {
            return new StyleSelection(this);
        }

        public StyleSelectionBuilder setStyle(Gender style) {
            this.style = style;
            return this;
        }

        public StyleSelectionBuilder setType(StyleType type) {
            this.type = type;
            return this;
        }
    }
}
