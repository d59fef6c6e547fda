/*
 * Describes a toolbar entry with an order, a ToolbarAction type, a count and a name. The
 * constructor copies these once from a StyleItemBuilder. Items sort by order through compareTo,
 * and equals compares type, name and order, so count plays no part in equality.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.styles;

import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;

public class StyleItem implements Comparable<StyleItem> {
    private int order;
    private ToolbarAction type;
    private int count;
    private String name;

    public StyleItem(StyleItemBuilder builder) {
        this.order = builder.order;
        this.type = builder.type;
        this.count = builder.count;
        this.name = builder.name;
    }

    @Override
    public int compareTo(StyleItem style) {
        // Sorts ascending by order. Two items with the same order compare as 0 even when equals
        // says they differ.
        return Integer.compare(order, style.getOrder());
    }

    public ToolbarAction getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StyleItem.class != o.getClass()) {
            return false;
        }
        StyleItem item = (StyleItem) o;
        if (type != item.type) {
            return false;
        }
        if (!name.equals(item.name)) {
            return false;
        }
        if (order != item.order) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Uses only order and type, both checked by equals, so equal items hash alike. For order 2
        // the result is 62 plus the type's hash code.
        result = order * (31) + type.hashCode();
        return result;
    }

    public int getOrder() {
        return order;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    /**
     * Unset fields keep Java defaults: 0 for order and count, null for type and name. Each setter
     * returns the builder for chaining.
     */
    public static class StyleItemBuilder {
        private int order;
        private ToolbarAction type;
        private int count;
        private String name;

        public StyleItem build() {
            return new StyleItem(this);
        }

        public StyleItemBuilder setType(ToolbarAction type) {
            this.type = type;
            return this;
        }

        public StyleItemBuilder setOrder(int order) {
            this.order = order;
            return this;
        }

        public StyleItemBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public StyleItemBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
