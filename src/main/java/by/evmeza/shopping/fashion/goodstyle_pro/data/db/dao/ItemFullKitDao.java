/*
 * Inserts ItemFullKit rows; insertAll passes each list element, in order, to the abstract
 * single-row insert.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import java.util.List;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.ItemFullKit;

public abstract class ItemFullKitDao {

    public abstract long insert(ItemFullKit item);

    public void insertAll(List<ItemFullKit> users) {
        for (ItemFullKit user : users) {
            insert(user);
        }
    }
}
