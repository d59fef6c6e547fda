/*
 * Keeps a linear undo/redo history of EditState snapshots in a list, with index pointing at the
 * current one (-1 when empty). Push appends after the current position. Undo and redo move index
 * back or forward and return the entry there.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry;

import java.util.LinkedList;

public class HistoryStack {
    private LinkedList<EditState> items = new LinkedList<>();
    private int index = -1;

    public void push(EditState item){
        // Example: with three entries and index 1 after one undo, push sets index and the item's
        // index to 2. The loop then removes entry 2, and the new item is appended in its place.
        item.setIndex(++index);
        // drop entries that lie at or after the new position
        if(item.getIndex()!=-1 & items.size()-1!=0) {
            for (int i = items.size() - 1; item.getIndex() <= i; i--) {
                items.remove(i);
            }
        }

        items.add(item);
    }

    public EditState undo(){
        // Stops at index 0, so the first entry can't be undone past. In that case it returns null
        // and leaves index unchanged.
        if(index-1!=-1 && items.size()!=0){
            --index;
            return items.get(index);
        }else {
            return null;
        }
    }

    public EditState redo(){
        // Moves forward only while entries remain after index. Push makes the new item last, so a
        // redo right after a push returns null.
        if(items.size()-1!=index && items.size()!=0){
            ++index;
            return items.get(index);
        }else {
            return null;
        }

    }

    public void clear(){
        items.clear();
        // Resetting to -1 makes the next push take index 0.
        index = -1;
    }

    public EditState current(){
        if(index > -1){
            return items.get(index);
        }else {
            return null;
        }

    }
}
