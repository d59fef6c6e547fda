/*
 * Sizing kinds with integer codes 0 to 3, convertible both ways through getValue and fromValue.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types;

public enum SizeType {
        SINGLE_SIZE(1),
        MULTY_SIZE(2),
        NEURON(3),
        NONE(0);

        SizeType(int value) {
            this.value=value;
        }

        /**
         * Maps 1, 2 and 3 to their constants and every other int, including 0 and negatives, to
         * NONE, so fromValue(getValue()) returns the same constant for each.
         */
        public static SizeType fromValue(int value) {
            if (value == 1) return SINGLE_SIZE;
            else if (value == 2) return MULTY_SIZE;
            else if (value == 3) return NEURON;
            else return NONE;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }
