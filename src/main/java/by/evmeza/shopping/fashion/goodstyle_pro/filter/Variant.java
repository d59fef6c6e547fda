/*
 * Immutable code-and-title pair built through VariantBuilder. Only code and title pass from the
 * builder into the object, and getDisplayName returns the same title as getTitle.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import java.io.Serializable;

/**
 * No equals or hashCode override, so two variants with the same code stay distinct in a set, such
 * as the one FilterCriteriaBuilder.setVariants accepts.
 */
public class Variant implements Serializable,Coded,NamedItem {
    private final int code;
    private final String title;

    private Variant(VariantBuilder builder) {
        this.code = builder.code;
        this.title = builder.title;
        String label = builder.label;
    }
    @Override
    public int getCode(){
        return code;
    }
    @Override
    public String getTitle(){
        return title;
    }
    public String getDisplayName() {
        return title;
    }

    public static class VariantBuilder {

        private int code;
        private String title;
        private String label;

        public Variant build() {
            return new Variant(this);
        }

        public VariantBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public VariantBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        public VariantBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
