package by.evmeza.shopping.fashion.goodstyle_pro.filter;

/**
 * Can be created either through the public no-arg constructor, which leaves all four values at 0,
 * or through PriceRangeBuilder. Both kinds stay mutable through the setters.
 */
public class PriceRange {

    private int offset;
    private int max;
    private int min;
    private int step;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getStep() {
        return step;
    }

    public int getOffset() {
        return offset;
    }

    public PriceRange(){
    }

    /**
     * private constructor : building using a builder
     *
     * @param builder Builder object
     */
    private PriceRange(PriceRangeBuilder builder) {

        // Values are copied as given. No check relates min, max, step or offset to each other.
        this.offset = builder.offset;
        this.max = builder.max;
        this.min = builder.min;
        this.step = builder.step;

    }

    /**
     * Класс реализует паттерн "Строитель" для сущности {@link PriceRange}
     */
    public static class PriceRangeBuilder {

        private int min;
        private int max;
        private int step;
        private int offset;

        /**
         * Метод возвращает объект {@link PriceRange}
         *
         * @return {@link PriceRange}
         */
        public PriceRange build() {
            // Each call creates a new PriceRange. Any value not set on the builder is 0.
            return new PriceRange(this);
        }

        /**
         * Метод устанавливает нижнюю границу диапазона цены
         *
         * @param min нижняя граница диапазона цены
         * @return {@link PriceRangeBuilder}
         */
        public PriceRangeBuilder setMin(int min) {
            this.min = min;
            return this;
        }

        /**
         * Метод устанавливает верхнюю границу диапазона цены
         *
         * @param max верхнюю границу диапазона цены
         * @return {@link PriceRangeBuilder}
         */
        public PriceRangeBuilder setMax(int max) {
            this.max = max;
            return this;
        }

        /**
         * Метод устанавливает шаг диапазона цены
         *
         * @param step шаг диапазона цены
         * @return {@link PriceRangeBuilder}
         */
        public PriceRangeBuilder setStep(int step) {
            this.step = step;
            return this;
        }

        /**
         * Метод устанавливает сдвиг границ диапазона цены
         *
         * @param offset сдвиг границ диапазона цены
         * @return {@link PriceRangeBuilder}
         */
        public PriceRangeBuilder setOffset(int offset) {
            this.offset = offset;
            return this;
        }
    }

    /**
     * Changing min or max does not adjust step or offset.
     */
    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @SuppressWarnings("unused")
    public void setStep(int step) {
        this.step = step;
    }

    @SuppressWarnings("unused")
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
