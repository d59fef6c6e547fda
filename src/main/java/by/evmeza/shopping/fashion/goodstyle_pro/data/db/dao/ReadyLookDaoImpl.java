/*
 * Stores GroupInfo rows in WardrobeReadyLooks and reads them back as Group objects, each carrying
 * its info plus the ItemFullKit rows whose kit_looks_id equals the row's id_table_rl. Both readers
 * first walk the parent cursor, creating one empty list per parent id and giving that same list to
 * the Group, then call __fetchRelationshipItemFullKit once to fill all lists from ItemFullKitWW in
 * place. Each read runs inside a transaction so the parent and child queries see the same data.
 * Inserts replace conflicting rows, and the delete reuses one shared prepared statement.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.Group;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.GroupInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.ItemFullKit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadyLookDaoImpl implements ReadyLookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGroupInfo;

  // Shared DELETE statement reused by deleteById; every acquire is matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ReadyLookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupInfo = new EntityInsertionAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // GroupInfo binds as id to id_table_rl, parentId to box_id, title to path_url and position
        // to category_look_id, the same mapping both readers use. nullif writes NULL rather than 0
        // for an id of 0, and OR REPLACE overwrites a row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `WardrobeReadyLooks`(`id_table_rl`,`box_id`,`path_url`,`category_look_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        // bindString does not take null, so a missing title is bound as SQL NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getPosition());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM wardrobereadylooks WHERE id_table_rl = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(GroupInfo group) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfGroupInfo.insertAndReturnId(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(long id) {
    // Acquired before the transaction and released only after endTransaction, in finally, so the
    // statement returns for reuse even when the delete throws.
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
  public List<Group> getByBoxAndCategory(long activeBoxId, int lookId) {
    // There is no ORDER BY, so groups come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM WardrobeReadyLooks WHERE box_id = ? AND category_look_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activeBoxId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lookId);
    // The transaction spans the parent query and the child fetch so both read the same data; it is
    // marked successful only after the children are loaded.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Maps each parent id to the list that is later filled with its kits; the chunking in
        // __fetchRelationshipItemFullKit walks this map by index position.
        final ArrayMap<Long, ArrayList<ItemFullKit>> _collectionItemKits = new ArrayMap<Long, ArrayList<ItemFullKit>>();
        final int _cursorIndexOfIdTableRl = _cursor.getColumnIndexOrThrow("id_table_rl");
        final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("box_id");
        final int _cursorIndexOfPathUrl = _cursor.getColumnIndexOrThrow("path_url");
        final int _cursorIndexOfCategoryLookId = _cursor.getColumnIndexOrThrow("category_look_id");
        final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Group _item;
          GroupInfo _tmpInfo = null;
          // GroupInfo stays null only when all four columns are NULL; a row with any non-null
          // column gets a GroupInfo.
          if (! (_cursor.isNull(_cursorIndexOfIdTableRl) && _cursor.isNull(_cursorIndexOfBoxId) && _cursor.isNull(_cursorIndexOfPathUrl) && _cursor.isNull(_cursorIndexOfCategoryLookId))) {
            _tmpInfo = new GroupInfo();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfIdTableRl);
            _tmpInfo.setId(_tmpId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfBoxId);
            _tmpInfo.setParentId(_tmpParentId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfPathUrl);
            _tmpInfo.setTitle(_tmpTitle);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfCategoryLookId);
            _tmpInfo.setPosition(_tmpPosition);
          }
          _item = new Group();
          // A row with NULL id gets no items list; otherwise its Group holds the map's list, still
          // empty at this point. Two rows with the same id would share one list.
          if (!_cursor.isNull(_cursorIndexOfIdTableRl)) {
            final Long _tmpKey = _cursor.getLong(_cursorIndexOfIdTableRl);
            ArrayList<ItemFullKit> _tmpItemsCollection = _collectionItemKits.get(_tmpKey);
            if (_tmpItemsCollection == null) {
              _tmpItemsCollection = new ArrayList<ItemFullKit>();
              _collectionItemKits.put(_tmpKey, _tmpItemsCollection);
            }
            _item.setItems(_tmpItemsCollection);
          }
          _item.setInfo(_tmpInfo);
          _result.add(_item);
        }
        // Fills every list in the map, and thereby each returned Group's items, in place; parents
        // 5 and 7 lead to one query with IN (?,?) bound to 5 and 7, and a kit row with
        // kit_looks_id 7 is appended to group 7's list.
        __fetchRelationshipItemFullKit(_collectionItemKits);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Group getById(long id) {
    // The lower-case name matches WardrobeReadyLooks because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM wardrobereadylooks WHERE id_table_rl= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<ItemFullKit>> _collectionItemKits = new ArrayMap<Long, ArrayList<ItemFullKit>>();
        final int _cursorIndexOfIdTableRl = _cursor.getColumnIndexOrThrow("id_table_rl");
        final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("box_id");
        final int _cursorIndexOfPathUrl = _cursor.getColumnIndexOrThrow("path_url");
        final int _cursorIndexOfCategoryLookId = _cursor.getColumnIndexOrThrow("category_look_id");
        final Group _result;
        // Only the first row becomes the result; with no row the result is null and the map stays
        // empty.
        if(_cursor.moveToFirst()) {
          final Group _item;
          GroupInfo _tmpInfo = null;
          if (! (_cursor.isNull(_cursorIndexOfIdTableRl) && _cursor.isNull(_cursorIndexOfBoxId) && _cursor.isNull(_cursorIndexOfPathUrl) && _cursor.isNull(_cursorIndexOfCategoryLookId))) {
            _tmpInfo = new GroupInfo();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfIdTableRl);
            _tmpInfo.setId(_tmpId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfBoxId);
            _tmpInfo.setParentId(_tmpParentId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfPathUrl);
            _tmpInfo.setTitle(_tmpTitle);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfCategoryLookId);
            _tmpInfo.setPosition(_tmpPosition);
          }
          _item = new Group();
          if (!_cursor.isNull(_cursorIndexOfIdTableRl)) {
            final Long _tmpKey = _cursor.getLong(_cursorIndexOfIdTableRl);
            ArrayList<ItemFullKit> _tmpItemsCollection = _collectionItemKits.get(_tmpKey);
            if (_tmpItemsCollection == null) {
              _tmpItemsCollection = new ArrayList<ItemFullKit>();
              _collectionItemKits.put(_tmpKey, _tmpItemsCollection);
            }
            _item.setItems(_tmpItemsCollection);
          }
          _item.setInfo(_tmpInfo);
          _result = _item;
        } else {
          _result = null;
        }
        // Called even when no row matched; an empty map makes the helper return at once.
        __fetchRelationshipItemFullKit(_collectionItemKits);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Loads ItemFullKitWW rows whose kit_looks_id is a key of _map and appends each to that key's
  // list, so it changes the lists passed in and returns nothing. Keys with no kit rows keep an
  // empty list.
  private void __fetchRelationshipItemFullKit(
      ArrayMap<Long, ArrayList<ItemFullKit>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bound arguments, so large key sets are loaded in chunks.
    if (_map.size() > 999) {
      // The sub-maps hold the same list objects as _map, so filling them fills _map; 2100 keys run
      // as chunks of 999 and 999, then the remaining 102 are flushed after the loop.
      ArrayMap<Long, ArrayList<ItemFullKit>> _tmpInnerMap = new ArrayMap<Long, ArrayList<ItemFullKit>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and a fresh map started; each recursive call has at most
        // 999 keys, so it never re-enters this branch.
        if (_tmpIndex == 999) {
          __fetchRelationshipItemFullKit(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<ItemFullKit>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; it is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipItemFullKit(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `table_set_id`,`kit_looks_id`,`kit_wear_id` FROM `ItemFullKitWW` WHERE `kit_looks_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key, so three keys give IN (?,?,?); arguments are bound in key-set order
    // starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("kit_looks_id");
      // getColumnIndex returns -1 rather than throwing, so a result without kit_looks_id leaves
      // every list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTableSetId = _cursor.getColumnIndexOrThrow("table_set_id");
      final int _cursorIndexOfKitLooksId = _cursor.getColumnIndexOrThrow("kit_looks_id");
      final int _cursorIndexOfKitWearId = _cursor.getColumnIndexOrThrow("kit_wear_id");
      while(_cursor.moveToNext()) {
        // Kit rows with a NULL kit_looks_id, or with a key absent from the map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ItemFullKit> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ItemFullKit _item_1;
            _item_1 = new ItemFullKit();
            final long _tmpTableSetId;
            _tmpTableSetId = _cursor.getLong(_cursorIndexOfTableSetId);
            _item_1.setTableSetId(_tmpTableSetId);
            final long _tmpKitLooksId;
            _tmpKitLooksId = _cursor.getLong(_cursorIndexOfKitLooksId);
            _item_1.setKitLooksId(_tmpKitLooksId);
            final long _tmpKitWearId;
            _tmpKitWearId = _cursor.getLong(_cursorIndexOfKitWearId);
            _item_1.setKitWearId(_tmpKitWearId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
