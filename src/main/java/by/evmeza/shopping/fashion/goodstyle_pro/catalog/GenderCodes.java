/*
 * Maps a Gender to two small integer codes: adult is 1 for FEMALE or MALE and 0 for anything else,
 * null included; child is 1 for MALE or BOY and 2 for anything else, null included.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

public class GenderCodes {

    public static int getAdultCode(Gender gender) {
        int adult = 0;
        if (gender == Gender.FEMALE || gender == Gender.MALE) {
            adult = 1;
        }
        return adult;
    }

    public static int getChildCode(Gender gender) {
        int child = 2;
        if (gender == Gender.MALE  || gender == Gender.BOY) {
            child = 1;
        }
        return child;
    }
}
