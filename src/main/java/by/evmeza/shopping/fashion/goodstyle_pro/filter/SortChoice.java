package by.evmeza.shopping.fashion.goodstyle_pro.filter;

/**
 * Field for field the same shape as SortItem, but unrelated to it by inheritance, so neither type
 * can be passed where the other is expected. Identity is by reference, because no equals or
 * hashCode override exists.
 */
public class SortChoice{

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
     * Constructor : building using a builder
     *
     * @param builder Builder object
     */
    public SortChoice(SortChoiceBuilder builder) {

        // Copies the builder's values once. The public constructor makes new SortChoice(builder)
        // equivalent to builder.build().
        this.key = builder.key;
        this.label = builder.label;
        this.count = builder.count;
        this.order = builder.order;
    }

    /**
     * Класс реализует паттерн "Строитель" для сущности {@link SortChoice}
     */
    public static class SortChoiceBuilder {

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
         * Метод возвращает {@link SortChoice}
         *
         * @return {@link SortChoice}
         */
        public SortChoice build() {
            // Each call creates a new choice from the current builder values. Unset strings are
            // null and unset ints are 0.
            return new SortChoice(this);
        }

        /**
         * Метод устанавливает лейбл
         *
         * @param label лейбл
         * @return {@link SortChoiceBuilder}
         */
        public SortChoiceBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Метод устанавливает колличество элементов
         *
         * @param count колличество элементов
         * @return {@link SortChoiceBuilder}
         */
        public SortChoiceBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Метод устанавливает ключ
         *
         * @param key ключ
         * @return {@link SortChoiceBuilder}
         */
        public SortChoiceBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * Метод устанавливает порядок
         *
         * @param order порядок
         * @return {@link SortChoiceBuilder}
         */
        public SortChoiceBuilder setOrder(int order) {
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
