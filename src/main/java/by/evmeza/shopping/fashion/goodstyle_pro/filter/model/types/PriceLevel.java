/*
 * Price tiers, each tied to a fixed integer from 0 for DEFAULT to 2 for EXPENSIVE, returned by
 * getLevel.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types;

public enum PriceLevel {
        DEFAULT(0),
        CHEAP(1),
        EXPENSIVE(2);

        private int level;

        PriceLevel(int level) {
            this.level=level;
        }

        public int getLevel() {
            return level;
        }
}
