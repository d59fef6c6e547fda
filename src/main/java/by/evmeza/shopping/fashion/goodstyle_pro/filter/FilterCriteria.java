/*
 * Bundles the product and option sets a filter works with into an object that cannot be changed
 * after construction. FilterCriteriaBuilder collects the sets, and build passes the builder itself
 * to the private constructor, which copies the set references.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

import java.util.Set;

public class FilterCriteria {

    private final Set<Product> products;
    private final Set<Option> options;

    /**
     * The sets are assigned by reference, so later changes to a set given to the builder show
     * through the getters. A set never given to the builder stays null.
     */
    private FilterCriteria(FilterCriteriaBuilder builder) {
        this.products = builder.products;
        this.options = builder.options;
        Set<Variant> variants = builder.variants;
        Set<Object> extras = builder.extras;
    }

    public Set<Option> getOptions() {
        return options;
    }

    public Set<Product> getProducts() {
        return products;
    }

    public static class FilterCriteriaBuilder {

        private Set<Product> products;
        private Set<Option> options;
        private Set<Variant> variants;
        private Set<Object> extras;

        public FilterCriteria build() {
            return new FilterCriteria(this);
        }

        public FilterCriteriaBuilder setOptions(Set<Option> options) {
            this.options = options;
            return this;
        }

        public FilterCriteriaBuilder setVariants(Set<Variant> variants) {
            this.variants = variants;
            return this;
        }

        public FilterCriteriaBuilder setProducts(Set<Product> products) {
            this.products = products;
            return this;
        }
    }
}
