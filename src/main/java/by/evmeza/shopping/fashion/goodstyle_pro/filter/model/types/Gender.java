/*
 * Genders with lowercase text values and a reverse lookup from value to constant.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types;

public enum Gender {
        MALE("male"),
        FEMALE("female"),
        BOY("boy"),
        GIRL("girl");

        private String value;

        Gender(String value) {
            this.value=value;
        }

        /**
         * Matches the exact, case-sensitive value and returns null for anything else, so
         * fromValue("Male") or fromValue(null) gives null and callers must check the result.
         */
        public static Gender fromValue(String value) {
            for (Gender gender: Gender.values()) {
                if (gender.value.equals(value)) return gender;
            }
            return null;
        }

        public String getValue() {
            return value;
        }
    }
