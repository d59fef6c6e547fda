/*
 * Holds one group's descriptive info together with the item kits it contains; GroupMapper reads
 * both to build a listed entity.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group;

import java.util.List;

public class Group {

    private GroupInfo info;

    private List<ItemFullKit> items;

    public List<ItemFullKit> getItems() {
        return items;
    }

    public GroupInfo getInfo() {
        return info;
    }

    public void setItems(List<ItemFullKit> items) {
        this.items = items;
    }

    public void setInfo(GroupInfo info) {
        this.info = info;
    }
}
