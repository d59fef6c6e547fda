/*
 * Mutable holder for a list of wear items, stored and returned as the same reference; null until
 * setItems.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.wearhistory;

import java.util.ArrayList;

public class WearItemGroup {
    private ArrayList<WearItem> items;

    public ArrayList<WearItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<WearItem> items) {
        this.items = items;
    }
}
