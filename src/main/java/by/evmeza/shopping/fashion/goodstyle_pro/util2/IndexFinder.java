/*
 * Returns the position of the first element whose code equals id, or the list size when none
 * matches; e.g. codes [5, 7] with id 9 give 2.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Coded;

import java.util.List;

public class IndexFinder {
    public static int indexOfId(List<? extends Coded> list, int id) {
        int i = 0;
        for (Coded style : list) {
            if (style.getCode() == id) {
                break;
            }
            i++;
        }
        return i;
    }

}
