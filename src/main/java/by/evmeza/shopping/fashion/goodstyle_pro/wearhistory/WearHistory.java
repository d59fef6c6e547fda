/*
 * Ordered list of wear steps with a cursor for moving back and forth. add appends a step and moves
 * the cursor to it. next and previous move the cursor one place and return that step, or return
 * null at either end.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.wearhistory;

import java.util.LinkedList;

public class WearHistory {
    private LinkedList<WearStep> items = new LinkedList<>();

    // Index of the current step; -1 while the history is empty
    private int cursor = -1;

    public void add(WearStep step) {
        items.add(step);
        // Appends at the end even after the cursor has moved back, so no later steps are
        // discarded.
        cursor = items.size() - 1;
    }

    public void clear() {
        items.clear();
        cursor = -1;
    }

    /**
     * Returns the live list; changing it directly does not adjust cursor.
     */
    public LinkedList<WearStep> getItems() {
        return items;
    }

    public int getCursor() {
        return cursor;
    }

    public WearStep next() {
        if (items.size() - 1 == cursor || items.size() == 0) {
            return null;
        }
        return items.get(++cursor);
    }

    public WearStep previous() {
        // With three steps and the cursor at 0, previous returns null and leaves the cursor at 0.
        // With the cursor at 2, next likewise returns null, so the cursor stays within 0 to size
        // minus 1.
        if (cursor - 1 == -1 || items.size() == 0) {
            return null;
        }
        return items.get(--cursor);
    }
}
