/*
 * Currencies, each with a text code, plus a lookup from that code.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types;

public enum Currency {
        RUB("RUB"),
        USD("USD"),
        EUR("Eur"),
        BYN("BYN"),
        UAH("UAH");

        private String code;

        Currency(String code) {
            this.code=code;
        }

        /**
         * Compares codes case-sensitively and falls back to RUB when nothing matches, including
         * for null; so fromCode("Eur") gives EUR but fromCode("EUR") gives RUB.
         */
        public static Currency fromCode(String code) {
            Currency currency = RUB;
            for (Currency curr: Currency.values()) {
                if (curr.code.equals(code)) {
                    currency = curr;
                    break;
                }
            }
            return currency;
        }
    }
