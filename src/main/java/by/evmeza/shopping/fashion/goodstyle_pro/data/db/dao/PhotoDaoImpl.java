/*
 * Stores Stock objects as rows of the Wardrobe_Photo table and reads them back. Fields map to
 * columns as id to table_photo_id, name to photo_path, productId to box_id and size to
 * category_photo_id; the insert binding and both readers must keep this mapping in step. Writes
 * run inside transactions, and the delete reuses one shared prepared statement that is acquired
 * and released around each call. Reads return null or an empty list when nothing matches.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.Stock;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDaoImpl implements PhotoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStock;

  // One compiled DELETE reused across deleteById calls; every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PhotoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStock = new EntityInsertionAdapter<Stock>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique key and inserts this one;
        // nullif binds NULL instead of 0, so a Stock with id 0 inserts NULL into table_photo_id.
        return "INSERT OR REPLACE INTO `Wardrobe_Photo`(`table_photo_id`,`photo_path`,`box_id`,`category_photo_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stock value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getProductId());
        stmt.bindLong(4, value.getSize());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM wardrobe_photo WHERE table_photo_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(Stock stock) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStock.insertAndReturnId(stock);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(long id) {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Stock getById(long idItem) {
    // SQLite matches table names case-insensitively, so wardrobe_photo here names the same table
    // as Wardrobe_Photo in the insert.
    final String _sql = "SELECT * FROM wardrobe_photo WHERE table_photo_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idItem);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name; getColumnIndexOrThrow throws if a column is absent from the
      // result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("table_photo_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("photo_path");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("box_id");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("category_photo_id");
      final Stock _result;
      // Only the first row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Stock();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        _result.setSize(_tmpSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stock> getByBoxAndCategory(long activeBoxId, int catId) {
    // Newest first by id: rows 3, 9 and 5 come back as 9, 5, 3. With no match the result is an
    // empty list, never null.
    final String _sql = "SELECT * FROM wardrobe_photo WHERE box_id = ? AND category_photo_id=? ORDER BY table_photo_id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activeBoxId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, catId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("table_photo_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("photo_path");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("box_id");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("category_photo_id");
      final List<Stock> _result = new ArrayList<Stock>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stock _item;
        _item = new Stock();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
