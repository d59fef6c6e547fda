package by.evmeza.shopping.fashion.goodstyle_pro.filter;

/**
 * Read-only after construction, because there are no setters. No equals or hashCode override
 * exists, so two items with the same key stay distinct in sets and maps.
 */
public class SortItem {

    /**
     * A label text.
     */
    private String label;

    /**
     * A key identifying the option.
     */
    private String key;

    /**
     * The order of the option.
     */
    private int order;

    /**
     * Holds the value passed to setCount, or 0 when it was never set.
     */
    private int count;

    /**
     * Constructor : building using a builder
     *
     * @param builder Builder object
     */
    public SortItem(SortItemBuilder builder) {

        // Copies the builder's values once. The public constructor makes new SortItem(builder)
        // equivalent to builder.build().
        this.key = builder.key;
        this.label = builder.label;
        this.count = builder.count;
        this.order = builder.order;
    }

    /**
     * Класс реализует паттерн "Строитель" для сущности {@link SortItem}
     */
    public static class SortItemBuilder {

        /**
         * A label text.
         */
        private String label;

        /**
         * A key identifying the option.
         */
        private String key;

        /**
         * The order of the option.
         */
        private int order;

        private int count;

        /**
         * Метод возвращает {@link SortItem}
         *
         * @return {@link SortItem}
         */
        public SortItem build() {
            // Each call creates a new item from the current builder values. Reusing the builder
            // after changing one setter gives items that share all the other values.
            return new SortItem(this);
        }

        /**
         * Метод устанавливает лейбл
         *
         * @param label лейбл
         * @return {@link SortItemBuilder}
         */
        public SortItemBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Метод устанавливает колличество элементов
         *
         * @param count колличество элементов
         * @return {@link SortItemBuilder}
         */
        public SortItemBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Метод устанавливает ключ
         *
         * @param key ключ
         * @return {@link SortItemBuilder}
         */
        public SortItemBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * Метод устанавливает порядок
         *
         * @param order порядок
         * @return {@link SortItemBuilder}
         */
        public SortItemBuilder setOrder(int order) {
            this.order = order;
            return this;
        }
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public int getOrder() {
        return order;
    }

    public int getCount() {
        return count;
    }

}
