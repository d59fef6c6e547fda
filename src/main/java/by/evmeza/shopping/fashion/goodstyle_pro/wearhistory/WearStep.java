/*
 * One step in a WearHistory, holding the group of wear items it concerns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.wearhistory;

public class WearStep {
    private WearItemGroup item;

    public WearItemGroup getItem() {
        return item;
    }

    public void perform(WearAction action) {

    }

    public void setItem(WearItemGroup item) {
        this.item = item;
    }
}
