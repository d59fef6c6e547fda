/*
 * Maps Outfit objects to rows of the Box table and back through a RoomDatabase, and builds a
 * LookWithItems that gathers one Outfit with its Product, Stock and Group rows. The constructor
 * prepares the insert, update and delete-by-id statements once and keeps them in final fields. The
 * query methods acquire a RoomSQLiteQuery, read a Cursor and copy each column into a new entity by
 * column index. getBoxItem reads the parent row first and registers an empty list per parent id in
 * three ArrayMaps. It then calls the fill methods, which load child rows with IN queries and
 * append them to those same lists; fillReadyLooks repeats this one level down for ItemFullKit
 * rows. Writes, getAll and getBoxItem run between beginTransaction and endTransaction, and
 * setTransactionSuccessful is reached only when the work finished without an exception.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.Outfit;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.relation.LookWithItems;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.Group;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.GroupInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.ItemFullKit;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.Stock;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements WardrobeLookDao against the single RoomDatabase passed to the constructor; every
 * statement and query in the class goes through that one database object.
 */
@SuppressWarnings("unchecked")
public final class BoxDao_Impl implements WardrobeLookDao {
    /**
     * Database that every statement runs on; its transaction methods bracket the writes, and its
     * query method runs each RoomSQLiteQuery.
     */
    private final RoomDatabase __db;

    /**
     * Inserts one Outfit into Box; built once in the constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter<Outfit> __insertionAdapterOfBoxEntity;

    /**
     * Prepared UPDATE for a single Outfit row, matched by the Outfit's id.
     */
    private final EntityDeletionOrUpdateAdapter<Outfit> __updateAdapterOfBoxEntity;

    /**
     * Shared DELETE statement; a caller must acquire it and release it after use so the next call
     * can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Builds the three write helpers up front; none of them touches the database until a method
     * uses it.
     */
    public BoxDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBoxEntity = new EntityInsertionAdapter<Outfit>(__db){
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces an existing row with the same id instead of failing.
                // nullif turns a bound id of 0 into NULL, so an Outfit whose id is still 0 is not
                // written with key 0.
                return "INSERT OR REPLACE INTO `Box`(`id`,`name_box`,`description_box`,`gender_box`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    Outfit value) {
                // Parameter order follows the column list: id, name_box, description_box,
                // gender_box. So slug goes to name_box, name to description_box and thumbnail to
                // gender_box, the same pairing the read methods use in reverse.
                stmt.bindLong(1, value.getId());
                // A null field stores SQL NULL in its column instead of being passed to
                // bindString; the same check repeats for each string parameter.
                if (value.getSlug() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSlug());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getThumbnail());
                }
            }
        };
        this.__updateAdapterOfBoxEntity = new EntityDeletionOrUpdateAdapter<Outfit>(__db){
            @Override
            public String createQuery() {
                // Sets all four columns, including id, on the row whose current id equals the
                // Outfit's id; OR ABORT makes a constraint conflict undo this statement and raise
                // an error.
                return "UPDATE OR ABORT `Box` SET `id` = ?,`name_box` = ?,`description_box` = ?,`gender_box` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    Outfit value) {
                // Parameters one to four mirror the insert binding; the fifth binds the id again
                // for the WHERE clause, so the same id both finds the row and is written back to
                // it.
                stmt.bindLong(1, value.getId());
                if (value.getSlug() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSlug());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getThumbnail());
                }
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One positional parameter, the id of the row to remove.
                return "DELETE FROM Box WHERE id = ?";
            }
        };
    }

    @Override
    public long insert(Outfit boxEntity) {
        // The insert runs in its own transaction; if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
            // Returns the row id of the written row, or -1 if the insert did not take place; with
            // INSERT OR REPLACE an existing row with the same id is removed and the new one
            // written in its place.
            long _result = __insertionAdapterOfBoxEntity.insertAndReturnId(boxEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Outfit boxEntity) {
        __db.beginTransaction();
        try {
            __updateAdapterOfBoxEntity.handle(boxEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(long id) {
        // Takes the shared statement before the transaction starts. The finally block ends the
        // transaction first and then hands the statement back, so it is released even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            // The count of removed rows is not used; an id with no matching row simply deletes
            // nothing and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<Outfit> getAll() {
        // Reads every Box row with no filter and no ORDER BY, so the list order is whatever SQLite
        // returns.
        final String _sql = " SELECT * FROM Box";
        // No bound arguments; the query object is released in the inner finally after the cursor
        // is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The read runs inside a transaction, and setTransactionSuccessful is reached only after
        // all rows are copied into the list.
        __db.beginTransaction();
        try {
            final Cursor _cursor = __db.query(_statement);
            try {
                // Column indexes are looked up once by name; getColumnIndexOrThrow throws if a
                // column is missing from the result, before any row is read.
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                final int _cursorIndexOfNameBox = _cursor.getColumnIndexOrThrow("name_box");
                final int _cursorIndexOfDescriptionBox = _cursor.getColumnIndexOrThrow("description_box");
                final int _cursorIndexOfGenderBox = _cursor.getColumnIndexOrThrow("gender_box");
                // Pre-sizes the list to the row count; an empty table gives an empty list, never
                // null.
                final List<Outfit> _result = new ArrayList<Outfit>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final Outfit _item;
                    _item = new Outfit();
                    final long _tmpId;
                    // Each row becomes a new Outfit: id as a long, then name_box into slug,
                    // description_box into name and gender_box into thumbnail; a NULL text column
                    // yields a null string.
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    final String _tmpName_box;
                    _tmpName_box = _cursor.getString(_cursorIndexOfNameBox);
                    _item.setSlug(_tmpName_box);
                    final String _tmpDescription_box;
                    _tmpDescription_box = _cursor.getString(_cursorIndexOfDescriptionBox);
                    _item.setName(_tmpDescription_box);
                    final String _tmpGender_box;
                    _tmpGender_box = _cursor.getString(_cursorIndexOfGenderBox);
                    _item.setThumbnail(_tmpGender_box);
                    _result.add(_item);
                }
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
    public Outfit getById(long id) {
        // Looks up one Box row by id; unlike getAll, this read runs without a transaction.
        final String _sql = "SELECT * FROM Box WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNameBox = _cursor.getColumnIndexOrThrow("name_box");
            final int _cursorIndexOfDescriptionBox = _cursor.getColumnIndexOrThrow("description_box");
            final int _cursorIndexOfGenderBox = _cursor.getColumnIndexOrThrow("gender_box");
            final Outfit _result;
            // Only the first row is used; if no row has this id the method returns null rather
            // than throwing.
            if(_cursor.moveToFirst()) {
                _result = new Outfit();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName_box;
                _tmpName_box = _cursor.getString(_cursorIndexOfNameBox);
                _result.setSlug(_tmpName_box);
                final String _tmpDescription_box;
                _tmpDescription_box = _cursor.getString(_cursorIndexOfDescriptionBox);
                _result.setName(_tmpDescription_box);
                final String _tmpGender_box;
                _tmpGender_box = _cursor.getString(_cursorIndexOfGenderBox);
                _result.setThumbnail(_tmpGender_box);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query sit in finally, so both happen even if
            // reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Outfit> getByPath(String gender) {
        // Filters on gender_box, the column that each Outfit receives as its thumbnail.
        final String _sql = " SELECT * FROM box WHERE gender_box = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null gender binds NULL, and in SQL the test gender_box = NULL is never true, so a null
        // argument gives an empty list rather than the rows whose gender_box is NULL.
        if (gender == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gender);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNameBox = _cursor.getColumnIndexOrThrow("name_box");
            final int _cursorIndexOfDescriptionBox = _cursor.getColumnIndexOrThrow("description_box");
            final int _cursorIndexOfGenderBox = _cursor.getColumnIndexOrThrow("gender_box");
            // Rows are mapped with the same column-to-setter pairing as getAll; no matches give an
            // empty list.
            final List<Outfit> _result = new ArrayList<Outfit>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Outfit _item;
                _item = new Outfit();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName_box;
                _tmpName_box = _cursor.getString(_cursorIndexOfNameBox);
                _item.setSlug(_tmpName_box);
                final String _tmpDescription_box;
                _tmpDescription_box = _cursor.getString(_cursorIndexOfDescriptionBox);
                _item.setName(_tmpDescription_box);
                final String _tmpGender_box;
                _tmpGender_box = _cursor.getString(_cursorIndexOfGenderBox);
                _item.setThumbnail(_tmpGender_box);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LookWithItems getBoxItem(long id) {
        // Fetches one Box row and then its children in further queries; the transaction around all
        // of them keeps the parent and children reads together.
        final String _sql = "SELECT * FROM Box WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final Cursor _cursor = __db.query(_statement);
            try {
                // Each map holds, per parent id, the list handed to the result. The fill methods
                // later append rows to these same list objects, so the result sees the children
                // without its setters being called again.
                final ArrayMap<Long, ArrayList<Product>> _collectionWardrobeWears = new ArrayMap<Long, ArrayList<Product>>();
                final ArrayMap<Long, ArrayList<Stock>> _collectionWardrobePhotos = new ArrayMap<Long, ArrayList<Stock>>();
                final ArrayMap<Long, ArrayList<Group>> _collectionReadyLooks = new ArrayMap<Long, ArrayList<Group>>();
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                final int _cursorIndexOfNameBox = _cursor.getColumnIndexOrThrow("name_box");
                final int _cursorIndexOfDescriptionBox = _cursor.getColumnIndexOrThrow("description_box");
                final int _cursorIndexOfGenderBox = _cursor.getColumnIndexOrThrow("gender_box");
                final LookWithItems _result;
                // Only the first row counts. With no row the result is null, yet the fill calls
                // below still run and return at once because the maps stay empty.
                if(_cursor.moveToFirst()) {
                    final Outfit _tmpBox;
                    // The Outfit is left null only when all four Box columns are NULL; otherwise a
                    // full Outfit is built, with getLong giving 0 for a NULL id.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfNameBox) && _cursor.isNull(_cursorIndexOfDescriptionBox) && _cursor.isNull(_cursorIndexOfGenderBox))) {
                        _tmpBox = new Outfit();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _tmpBox.setId(_tmpId);
                        final String _tmpName_box;
                        _tmpName_box = _cursor.getString(_cursorIndexOfNameBox);
                        _tmpBox.setSlug(_tmpName_box);
                        final String _tmpDescription_box;
                        _tmpDescription_box = _cursor.getString(_cursorIndexOfDescriptionBox);
                        _tmpBox.setName(_tmpDescription_box);
                        final String _tmpGender_box;
                        _tmpGender_box = _cursor.getString(_cursorIndexOfGenderBox);
                        _tmpBox.setThumbnail(_tmpGender_box);
                    }  else  {
                        _tmpBox = null;
                    }
                    _result = new LookWithItems();
                    // A relation list is created only when id is not NULL; with a NULL id the
                    // setProducts, setStocks and setGroups calls are skipped.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        // Looks up the list for this key first so a key already present reuses its
                        // list; with a single parent row each map ends up with at most one entry.
                        final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<Product> _tmpRelation = _collectionWardrobeWears.get(_tmpKey);
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<Product>();
                            _collectionWardrobeWears.put(_tmpKey, _tmpRelation);
                        }
                        _result.setProducts(_tmpRelation);
                    }
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<Stock> _tmpRelation_1 = _collectionWardrobePhotos.get(_tmpKey_1);
                        if (_tmpRelation_1 == null) {
                            _tmpRelation_1 = new ArrayList<Stock>();
                            _collectionWardrobePhotos.put(_tmpKey_1, _tmpRelation_1);
                        }
                        _result.setStocks(_tmpRelation_1);
                    }
                    // Group lists use the same key; each Group's own ItemFullKit children are
                    // filled later inside fillReadyLooks.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final Long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<Group> _tmpRelation_2 = _collectionReadyLooks.get(_tmpKey_2);
                        if (_tmpRelation_2 == null) {
                            _tmpRelation_2 = new ArrayList<Group>();
                            _collectionReadyLooks.put(_tmpKey_2, _tmpRelation_2);
                        }
                        _result.setGroups(_tmpRelation_2);
                    }
                    // The Outfit, possibly null, is set after the three lists.
                    _result.setOutfit(_tmpBox);
                }  else  {
                    _result = null;
                }
                // Each fill call writes only into its own map's lists, so their order among
                // themselves does not change the result. All three must finish before
                // setTransactionSuccessful; an exception in any of them escapes to the caller and
                // no result is returned.
                fillWardrobeWears(_collectionWardrobeWears);
                fillWardrobePhotos(_collectionWardrobePhotos);
                fillReadyLooks(_collectionReadyLooks);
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

    /**
     * Loads Wardrobe_Wear rows whose box_id is a key of the map and appends each one as a Product
     * to that key's list. Keys with no matching rows keep their empty list, and rows are added in
     * cursor order.
     */
    private void fillWardrobeWears(
            final ArrayMap<Long, ArrayList<Product>> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        // An empty map returns without building a query; this is the path taken when getBoxItem
        // found no Box row.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite limits the number of bound variables, so large key sets are queried in chunks of 999
        if(_map.size() > 999) {
            // Example: 2500 keys give inner calls with 999, 999 and then 502 keys. Each inner call
            // gets at most 999 keys, so it takes the single-query path below and recursion goes
            // only one level deep. The inner maps hold the same list objects as _map, so rows
            // still land in the caller's lists.
            ArrayMap<Long, ArrayList<Product>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Product>>(999);
            int _tmpIndex = 0;
            int _mapIndex   = 0;
            final int _limit  = _map.size();
            while (_mapIndex < _limit)   {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if(_tmpIndex == 999) {
                    fillWardrobeWears(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<Long, ArrayList<Product>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the remainder; when the size is an exact multiple of 999, _tmpIndex is 0 here
            // and no empty call is made.
            if(_tmpIndex > 0) {
                fillWardrobeWears(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per key, so the SQL text changes with the key count;
        // for 3 keys it ends in IN (?,?,?).
        _stringBuilder.append("SELECT `table_wear_id`,`wear_id`,`wear_color`,`box_id`,`url_image`,`category_wear_id`,`category_layer_index`,`dress_mode`,`entity_name`,`image_url_set`,`default_wear`,`typeLine`,`can_undress_all`,`useWithDress` FROM `Wardrobe_Wear` WHERE `box_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Exactly one bound argument per key; the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : __mapKeySet) {
            // A null key binds NULL, which matches no box_id through IN; the argument index
            // advances either way so later keys keep their positions.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = __db.query(_stmt);
        try {
            // getColumnIndex returns -1 rather than throwing; without a box_id column no row could
            // be matched to a parent, so the method returns and finally still closes the cursor.
            final int _itemKeyIndex = _cursor.getColumnIndex("box_id");
            if(_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfTableWearId = _cursor.getColumnIndexOrThrow("table_wear_id");
            final int _cursorIndexOfWearId = _cursor.getColumnIndexOrThrow("wear_id");
            final int _cursorIndexOfWearColor = _cursor.getColumnIndexOrThrow("wear_color");
            final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("box_id");
            final int _cursorIndexOfUrlImage = _cursor.getColumnIndexOrThrow("url_image");
            final int _cursorIndexOfCategoryWearId = _cursor.getColumnIndexOrThrow("category_wear_id");
            final int _cursorIndexOfCategoryLayerIndex = _cursor.getColumnIndexOrThrow("category_layer_index");
            final int _cursorIndexOfDressMode = _cursor.getColumnIndexOrThrow("dress_mode");
            final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entity_name");
            final int _cursorIndexOfImageUrlSet = _cursor.getColumnIndexOrThrow("image_url_set");
            final int _cursorIndexOfDefaultWear = _cursor.getColumnIndexOrThrow("default_wear");
            final int _cursorIndexOfTypeLine = _cursor.getColumnIndexOrThrow("typeLine");
            final int _cursorIndexOfCanUndressAll = _cursor.getColumnIndexOrThrow("can_undress_all");
            final int _cursorIndexOfUseWithDress = _cursor.getColumnIndexOrThrow("useWithDress");
            // Rows with a NULL box_id, or with a box_id that is not a key of this map, are
            // skipped; each remaining row becomes one new Product in its parent's list.
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<Product> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Product _item_1;
                        _item_1 = new Product();
                        final long _tmpTableWearId;
                        // Column-to-setter pairing: table_wear_id to id, wear_id to stock,
                        // wear_color to sales, box_id to createdAt, url_image to title,
                        // category_wear_id to rank, category_layer_index to viewCount, dress_mode
                        // to priority.
                        _tmpTableWearId = _cursor.getLong(_cursorIndexOfTableWearId);
                        _item_1.setId(_tmpTableWearId);
                        final int _tmpWear_id;
                        _tmpWear_id = _cursor.getInt(_cursorIndexOfWearId);
                        _item_1.setStock(_tmpWear_id);
                        final int _tmpWear_color;
                        _tmpWear_color = _cursor.getInt(_cursorIndexOfWearColor);
                        _item_1.setSales(_tmpWear_color);
                        final long _tmpBox_id;
                        _tmpBox_id = _cursor.getLong(_cursorIndexOfBoxId);
                        _item_1.setCreatedAt(_tmpBox_id);
                        final String _tmpUrlImage;
                        _tmpUrlImage = _cursor.getString(_cursorIndexOfUrlImage);
                        _item_1.setTitle(_tmpUrlImage);
                        final int _tmpCategory_wear_id;
                        _tmpCategory_wear_id = _cursor.getInt(_cursorIndexOfCategoryWearId);
                        _item_1.setRank(_tmpCategory_wear_id);
                        final int _tmpCategory_layer_index;
                        _tmpCategory_layer_index = _cursor.getInt(_cursorIndexOfCategoryLayerIndex);
                        _item_1.setViewCount(_tmpCategory_layer_index);
                        final int _tmpDress_mode;
                        _tmpDress_mode = _cursor.getInt(_cursorIndexOfDressMode);
                        _item_1.setPriority(_tmpDress_mode);
                        final String _tmpEntity_name;
                        _tmpEntity_name = _cursor.getString(_cursorIndexOfEntityName);
                        // entity_name goes to imageUrl and image_url_set to description; getString
                        // yields null for NULL text columns.
                        _item_1.setImageUrl(_tmpEntity_name);
                        final String _tmpImage_url_set;
                        _tmpImage_url_set = _cursor.getString(_cursorIndexOfImageUrlSet);
                        _item_1.setDescription(_tmpImage_url_set);
                        final boolean _tmpDefault_wear;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDefaultWear);
                        // Integer flags are read as booleans by a non-zero test: 0 gives false,
                        // while 1 and 2 both give true.
                        _tmpDefault_wear = _tmp != 0;
                        _item_1.setActive(_tmpDefault_wear);
                        final int _tmpLine;
                        // typeLine is read as an int and stored as version.
                        _tmpLine = _cursor.getInt(_cursorIndexOfTypeLine);
                        _item_1.setVersion(_tmpLine);
                        final boolean _tmpCan_undress_all;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCanUndressAll);
                        _tmpCan_undress_all = _tmp_1 != 0;
                        // can_undress_all maps to featured and useWithDress to deleted, with the
                        // same non-zero rule.
                        _item_1.setFeatured(_tmpCan_undress_all);
                        final boolean _tmpUse_with_dress;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUseWithDress);
                        _tmpUse_with_dress = _tmp_2 != 0;
                        _item_1.setDeleted(_tmpUse_with_dress);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Only this call's cursor is closed here; each chunked call opens and closes its own.
            _cursor.close();
        }
    }

    /**
     * Loads Wardrobe_Photo rows for the map's box ids and appends each as a Stock to its parent's
     * list, with the same empty-map, chunking and row-skipping rules as fillWardrobeWears.
     */
    private void fillWardrobePhotos(
            final ArrayMap<Long, ArrayList<Stock>> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite limits the number of bound variables, so large key sets are queried in chunks of 999
        if(_map.size() > 999) {
            // Chunks share list objects with _map; for example 1000 keys give one call with 999
            // keys and one with 1.
            ArrayMap<Long, ArrayList<Stock>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Stock>>(999);
            int _tmpIndex = 0;
            int _mapIndex   = 0;
            final int _limit  = _map.size();
            while (_mapIndex < _limit)   {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if(_tmpIndex == 999) {
                    fillWardrobePhotos(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<Long, ArrayList<Stock>>(999);
                    _tmpIndex = 0;
                }
            }
            if(_tmpIndex > 0) {
                fillWardrobePhotos(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // box_id is both the match key and a value copied into the Stock.
        _stringBuilder.append("SELECT `table_photo_id`,`photo_path`,`box_id`,`category_photo_id` FROM `Wardrobe_Photo` WHERE `box_id` IN (");
        final int _inputSize = __mapKeySet.size();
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
            // Without a box_id column no row can be placed, so the method returns with the lists
            // unchanged.
            final int _itemKeyIndex = _cursor.getColumnIndex("box_id");
            if(_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfTablePhotoId = _cursor.getColumnIndexOrThrow("table_photo_id");
            final int _cursorIndexOfPhotoPath = _cursor.getColumnIndexOrThrow("photo_path");
            final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("box_id");
            final int _cursorIndexOfCategoryPhotoId = _cursor.getColumnIndexOrThrow("category_photo_id");
            // Skips rows whose box_id is NULL or not among this call's keys.
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<Stock> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Stock _item_1;
                        _item_1 = new Stock();
                        final long _tmpTablePhotoId;
                        _tmpTablePhotoId = _cursor.getLong(_cursorIndexOfTablePhotoId);
                        // table_photo_id goes to id, photo_path to name, box_id to productId and
                        // category_photo_id to size.
                        _item_1.setId(_tmpTablePhotoId);
                        final String _tmpPhotoPath;
                        _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
                        _item_1.setName(_tmpPhotoPath);
                        final long _tmpBox_id;
                        _tmpBox_id = _cursor.getLong(_cursorIndexOfBoxId);
                        _item_1.setProductId(_tmpBox_id);
                        final int _tmpCategory_photo_id;
                        _tmpCategory_photo_id = _cursor.getInt(_cursorIndexOfCategoryPhotoId);
                        _item_1.setSize(_tmpCategory_photo_id);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Loads WardrobeReadyLooks rows for the map's box ids and wraps each in a Group with a
     * GroupInfo, then fills each Group's ItemFullKit list in one more batched pass.
     */
    private void fillReadyLooks(
            final ArrayMap<Long, ArrayList<Group>> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite limits the number of bound variables, so large key sets are queried in chunks of 999
        if(_map.size() > 999) {
            // Each chunk runs the whole single-chunk path below, including its own
            // fillItemFullKits call, so 1500 keys lead to two WardrobeReadyLooks queries, each
            // followed by its own kit pass.
            ArrayMap<Long, ArrayList<Group>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Group>>(999);
            int _tmpIndex = 0;
            int _mapIndex   = 0;
            final int _limit  = _map.size();
            while (_mapIndex < _limit)   {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if(_tmpIndex == 999) {
                    fillReadyLooks(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<Long, ArrayList<Group>>(999);
                    _tmpIndex = 0;
                }
            }
            if(_tmpIndex > 0) {
                fillReadyLooks(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // box_id ties a ready look to its parent Box; id_table_rl is the value its kit rows refer
        // to.
        _stringBuilder.append("SELECT `id_table_rl`,`box_id`,`path_url`,`category_look_id` FROM `WardrobeReadyLooks` WHERE `box_id` IN (");
        final int _inputSize = __mapKeySet.size();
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
            // Same guard as the other fill methods: without a box_id column no Group can be
            // placed.
            final int _itemKeyIndex = _cursor.getColumnIndex("box_id");
            if(_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdTableRl = _cursor.getColumnIndexOrThrow("id_table_rl");
            final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("box_id");
            final int _cursorIndexOfPathUrl = _cursor.getColumnIndexOrThrow("path_url");
            final int _cursorIndexOfCategoryLookId = _cursor.getColumnIndexOrThrow("category_look_id");
            // Collects, per id_table_rl, the list each Group will hold. It is filled after the
            // loop, once every key from this chunk is known, so kits are fetched with one IN query
            // per 999 keys rather than one query per Group.
            final ArrayMap<Long, ArrayList<ItemFullKit>> _collectionFullKit = new ArrayMap<Long, ArrayList<ItemFullKit>>();
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<Group> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final GroupInfo _tmpWardrobe_look;
                        // GroupInfo copies id_table_rl to id, box_id to parentId, path_url to
                        // title and category_look_id to position.
                        if (!(_cursor.isNull(_cursorIndexOfIdTableRl) && _cursor.isNull(_cursorIndexOfBoxId) && _cursor.isNull(_cursorIndexOfPathUrl) && _cursor.isNull(_cursorIndexOfCategoryLookId))) {
                            _tmpWardrobe_look = new GroupInfo();
                            final long _tmpId_table_rl;
                            _tmpId_table_rl = _cursor.getLong(_cursorIndexOfIdTableRl);
                            _tmpWardrobe_look.setId(_tmpId_table_rl);
                            final long _tmpBox_id;
                            _tmpBox_id = _cursor.getLong(_cursorIndexOfBoxId);
                            _tmpWardrobe_look.setParentId(_tmpBox_id);
                            final String _tmpPath_url;
                            _tmpPath_url = _cursor.getString(_cursorIndexOfPathUrl);
                            _tmpWardrobe_look.setTitle(_tmpPath_url);
                            final int _tmpCategory_look_id;
                            _tmpCategory_look_id = _cursor.getInt(_cursorIndexOfCategoryLookId);
                            _tmpWardrobe_look.setPosition(_tmpCategory_look_id);
                        }  else  {
                            _tmpWardrobe_look = null;
                        }
                        final Group _item_1;
                        _item_1 = new Group();
                        // A Group gets an items list only when id_table_rl is not NULL; two Groups
                        // with the same id_table_rl share one list object and so see the same kit
                        // rows.
                        if (!_cursor.isNull(_cursorIndexOfIdTableRl)) {
                            final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdTableRl);
                            ArrayList<ItemFullKit> _tmpRelation_1 = _collectionFullKit.get(_tmpKey_1);
                            if (_tmpRelation_1 == null) {
                                _tmpRelation_1 = new ArrayList<ItemFullKit>();
                                _collectionFullKit.put(_tmpKey_1, _tmpRelation_1);
                            }
                            _item_1.setItems(_tmpRelation_1);
                        }
                        // info is set after items, and the Group is appended to its parent's list
                        // in cursor order.
                        _item_1.setInfo(_tmpWardrobe_look);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
            // Runs before the cursor is closed and, when reached from getBoxItem, still inside
            // that method's transaction; an empty map, as when no rows matched, returns at once.
            fillItemFullKits(_collectionFullKit);
        } finally {
            _cursor.close();
        }
    }

    /**
     * Loads ItemFullKitWW rows whose kit_looks_id is a key of the map and appends each as an
     * ItemFullKit to that key's list; the keys here are id_table_rl values collected by
     * fillReadyLooks.
     */
    private void fillItemFullKits(
            final ArrayMap<Long, ArrayList<ItemFullKit>> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite limits the number of bound variables, so large key sets are queried in chunks of 999
        if(_map.size() > 999) {
            // Splits into chunks of at most 999 keys, each handled by a single IN query on the
            // path below.
            ArrayMap<Long, ArrayList<ItemFullKit>> _tmpInnerMap = new ArrayMap<Long, ArrayList<ItemFullKit>>(999);
            int _tmpIndex = 0;
            int _mapIndex   = 0;
            final int _limit  = _map.size();
            while (_mapIndex < _limit)   {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if(_tmpIndex == 999) {
                    fillItemFullKits(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<Long, ArrayList<ItemFullKit>>(999);
                    _tmpIndex = 0;
                }
            }
            if(_tmpIndex > 0) {
                fillItemFullKits(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Matching is on kit_looks_id, not box_id as in the other three fill methods.
        _stringBuilder.append("SELECT `table_set_id`,`kit_looks_id`,`kit_wear_id` FROM `ItemFullKitWW` WHERE `kit_looks_id` IN (");
        final int _inputSize = __mapKeySet.size();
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
            // Returns with the lists unchanged if kit_looks_id is absent from the result.
            final int _itemKeyIndex = _cursor.getColumnIndex("kit_looks_id");
            if(_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfTableSetId = _cursor.getColumnIndexOrThrow("table_set_id");
            final int _cursorIndexOfKitLooksId = _cursor.getColumnIndexOrThrow("kit_looks_id");
            final int _cursorIndexOfKitWearId = _cursor.getColumnIndexOrThrow("kit_wear_id");
            // Rows with a NULL kit_looks_id or a key outside this chunk are skipped.
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<ItemFullKit> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final ItemFullKit _item_1;
                        _item_1 = new ItemFullKit();
                        final long _tmpTable_set_id;
                        _tmpTable_set_id = _cursor.getLong(_cursorIndexOfTableSetId);
                        // Copies all three columns straight across, each read as a long:
                        // table_set_id, kit_looks_id and kit_wear_id.
                        _item_1.setTableSetId(_tmpTable_set_id);
                        final long _tmpKit_looks_id;
                        _tmpKit_looks_id = _cursor.getLong(_cursorIndexOfKitLooksId);
                        _item_1.setKitLooksId(_tmpKit_looks_id);
                        final long _tmpKit_wear_id;
                        _tmpKit_wear_id = _cursor.getLong(_cursorIndexOfKitWearId);
                        _item_1.setKitWearId(_tmpKit_wear_id);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes this call's cursor in finally, including after the early return above.
            _cursor.close();
        }
    }
}
