/*
 * Immutable pair of sale and new-arrival booleans built through FlagsBuilder. build hands the
 * builder to the private constructor, which copies only those two values, so promoted and spare
 * never reach a Flags object.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter;

public class Flags {
    private final boolean sale;
    private final boolean newArrival;
    @SuppressWarnings("unused")
    private Flags(FlagsBuilder builder){

        boolean promoted = builder.promoted;
        this.sale = builder.sale;
        boolean spare = builder.spare;
        this.newArrival= builder.newArrival;
    }

    public boolean isSale() {
        return sale;
    }

    /**
     * Reads newArrival, which FlagsBuilder.setNew sets; it stays false unless setNew(true) was
     * called.
     */
    public boolean isNew() {
        return newArrival;
    }

    public static class FlagsBuilder{
        private boolean spare;
        private boolean promoted;
        private boolean sale;
        private boolean newArrival ;

        /**
         * Метод возвращает объект {@link Flags}
         *
         * @return {@link Flags}
         */
        public Flags build() {
            return new Flags(this);
        }

        @SuppressWarnings("unused")
        public FlagsBuilder setNew(boolean newArrival) {
            this.newArrival = newArrival;
            return this;
        }

        @SuppressWarnings("unused")
        public FlagsBuilder setPromoted(boolean promoted) {
            this.promoted = promoted;
            return this;
        }

        /**
         * Returns the builder so calls can be chained before build.
         */
        public FlagsBuilder setSale(boolean sale) {
            this.sale = sale;
            return this;
        }
    }
}
