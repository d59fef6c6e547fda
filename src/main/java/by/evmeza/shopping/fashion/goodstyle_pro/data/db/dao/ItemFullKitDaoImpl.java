/*
 * Inserts ItemFullKit rows into ItemFullKitWW through one insertion adapter; insert wraps a single
 * row in a transaction, and insertAll wraps the inherited loop in an outer one.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.ItemFullKit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemFullKitDaoImpl extends ItemFullKitDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfItemFullKit;

  public ItemFullKitDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemFullKit = new EntityInsertionAdapter<ItemFullKit>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint; nullif binds NULL, not 0, when
        // getTableSetId() is 0.
        return "INSERT OR IGNORE INTO `ItemFullKitWW`(`table_set_id`,`kit_looks_id`,`kit_wear_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemFullKit value) {
        stmt.bindLong(1, value.getTableSetId());
        stmt.bindLong(2, value.getKitLooksId());
        stmt.bindLong(3, value.getKitWearId());
      }
    };
  }

  @Override
  public long insert(ItemFullKit item) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfItemFullKit.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<ItemFullKit> users) {
    __db.beginTransaction();
    try {
      // Each inherited insert opens a nested transaction; if one throws, this outer transaction is
      // never marked successful and the whole list rolls back.
      super.insertAll(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
