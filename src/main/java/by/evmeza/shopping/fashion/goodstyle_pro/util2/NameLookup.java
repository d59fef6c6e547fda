/*
 * Returns the title of the first element whose code equals id, in list order, or an empty string
 * when no element matches.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.NamedItem;

import java.util.List;

public class NameLookup {
    public static String nameById(List<? extends NamedItem> list, int id) {
        for (NamedItem c : list) {
            if (id == c.getCode()) {
                return c.getTitle();
            }
        }
        return "";
    }

}
