/*
 * Stores and reads Product objects as rows of the wardrobe_wear SQLite table through Room. Writes
 * go through two objects built once in the constructor: an insertion adapter that binds fourteen
 * Product values by position, and a shared delete statement. Each write runs inside its own
 * transaction on the shared RoomDatabase. Each read binds its arguments into a RoomSQLiteQuery and
 * runs it on the same database. It then looks up the fourteen column indexes by name, copies each
 * row into a new Product, closes the cursor and releases the query. Columns and Product properties
 * are paired the same way in bind() and in every read, so a row written by insert() is read back
 * into the same properties.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps table columns to Product properties with different names, for example wear_id to stock and
 * dress_mode to priority. Any new query method has to repeat the pairing used in bind(), or values
 * will land in the wrong properties.
 */
public final class WardrobeWearDaoImpl implements EventDao {
    /**
     * The one database that every statement and query in this class runs on; the constructor also
     * hands it to both statement objects.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused by every insert() call. It holds the INSERT OR REPLACE statement and
     * the binding of a Product's fourteen values by position.
     */
    private final EntityInsertionAdapter<Product> __insertionAdapterOfWardrobeWearRom;

    /**
     * Holds the single-row delete by table_wear_id. deleteById() borrows its statement with
     * acquire() and gives it back with release().
     */
    private final SharedSQLiteStatement __deletionAdapterOfWardrobeWearRom;

    /**
     * Needs the database that holds the wardrobe_wear table, because both statement objects built
     * here keep a reference to it.
     */
    public WardrobeWearDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The placeholder positions 1 to 14 in bind() must follow the column list in createQuery() exactly.
        // Adding a column means extending both, in the same order.
        this.__insertionAdapterOfWardrobeWearRom = new EntityInsertionAdapter<Product>(__db) {
            // With OR REPLACE, a new row that collides with an existing one on a uniqueness
            // constraint replaces that row instead of making the insert fail. This lets insert()
            // also act as an overwrite.
            @Override
            public String createQuery() {
                // An id of 0 is stored as NULL so that SQLite assigns a new row id.
                return "INSERT OR REPLACE INTO `Wardrobe_Wear`(`table_wear_id`,`wear_id`,`wear_color`,`box_id`,`url_image`,`category_wear_id`,`category_layer_index`,`dress_mode`,`entity_name`,`image_url_set`,`default_wear`,`typeLine`,`can_undress_all`,`useWithDress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                // Position 1 is table_wear_id. A nonzero id such as 42 is stored as given, while 0
                // goes through the nullif in the query.
                stmt.bindLong(1, value.getId());
                // Positions 2 to 4 take stock, sales and createdAt under the column names wear_id,
                // wear_color and box_id. Every read method pairs these columns back to the same
                // setters.
                stmt.bindLong(2, value.getStock());
                stmt.bindLong(3, value.getSales());
                stmt.bindLong(4, value.getCreatedAt());
                // String fields take a separate branch for null because bindString(...) is only ever given
                // non-null values. The same pattern covers positions 9 and 10.
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                // rank, viewCount and priority go into category_wear_id, category_layer_index and
                // dress_mode. These are the columns that getByBoxAndCategory() and
                // getByBoxAndStatus() filter on.
                stmt.bindLong(6, value.getRank());
                stmt.bindLong(7, value.getViewCount());
                stmt.bindLong(8, value.getPriority());
                if (value.getImageUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImageUrl());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescription());
                }
                // Booleans are stored as 1 or 0. The read methods turn any nonzero value back into
                // true, so a true written here comes back as true.
                final int _tmp;
                _tmp = value.isActive() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                // version goes into typeLine as a plain number, between the first and second flag
                // columns.
                stmt.bindLong(12, value.getVersion());
                final int _tmp_1;
                _tmp_1 = value.isFeatured() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
            }
        };
        // Unlike the insert adapter, this statement has no bind step of its own, so the caller
        // binds the id to its single placeholder. The lowercase table name still reaches the same
        // table as the insert, because SQLite matches table names regardless of case.
        this.__deletionAdapterOfWardrobeWearRom = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM wardrobe_wear WHERE table_wear_id = ?";
            }
        };
    }

    /**
     * Returns whatever insertAndReturnId(wear) yields for the written row. endTransaction() sits in finally, so it runs even
     * when the insert throws, and setTransactionSuccessful() is reached only when insertAndReturnId(wear) returns normally.
     */
    @Override
    public long insert(Product wear) {
        __db.beginTransaction();
        try {
            // The id returned is the row id SQLite reports for the write, so an object with id 0
            // yields the newly assigned key. This method does not write that id back into wear;
            // callers must take it from the return value.
            final long _result = __insertionAdapterOfWardrobeWearRom.insertAndReturnId(wear);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(long wearId) {
        // The statement comes from the adapter and is handed back in finally, after __db.endTransaction().
        // Every call gets it back even when the delete throws, so no exit path should skip that
        // finally.
        final SupportSQLiteStatement _stmt = __deletionAdapterOfWardrobeWearRom.acquire();
        __db.beginTransaction();
        try {
            _stmt.bindLong(1, wearId);
            // The count of deleted rows is ignored. An id with no matching row deletes nothing and
            // raises no error.
            _stmt.executeUpdateDelete();
            // setTransactionSuccessful() is reached only after executeUpdateDelete() returns without throwing.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deletionAdapterOfWardrobeWearRom.release(_stmt);
        }
    }

    @Override
    public Product getById(long wearId) {
        final String _sql = "SELECT * FROM wardrobe_wear WHERE table_wear_id = ? ";
        final int _argCount = 1;
        // The query object is sized for one argument and given back by release() in the finally
        // block, so it must not be kept or used after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, wearId);
        // The cursor must be closed before the statement is passed to release(). The finally below keeps
        // that order on every exit path.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are looked up by column name rather than position, so the column order of
            // SELECT * does not matter. If a column is missing from the table,
            // getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("table_wear_id");
            final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("wear_id");
            final int _cursorIndexOfSales = _cursor.getColumnIndexOrThrow("wear_color");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("box_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("url_image");
            final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("category_wear_id");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("category_layer_index");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("dress_mode");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("entity_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("image_url_set");
            final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("default_wear");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("typeLine");
            final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("can_undress_all");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("useWithDress");
            final Product _result;
            // Only the first row is mapped and any others are ignored. With no match, the method
            // returns null, and the query has no ORDER BY to decide which row comes first when
            // several share the id.
            if (_cursor.moveToFirst()) {
                _result = new Product();
                // The id and box_id are read with getLong and the other numeric columns with
                // getInt, matching the setter types used here.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setStock(_cursor.getInt(_cursorIndexOfStock));
                _result.setSales(_cursor.getInt(_cursorIndexOfSales));
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                // Text columns are read with getString, so a NULL stored by the bindNull branches
                // in bind() for url_image, entity_name or image_url_set is read back as null.
                _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _result.setRank(_cursor.getInt(_cursorIndexOfRank));
                _result.setViewCount(_cursor.getInt(_cursorIndexOfViewCount));
                _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                final boolean _tmpIsIs_Active;
                final int _tmp;
                // Any nonzero stored value counts as true: 1 or 2 both give true, and only 0 gives
                // false.
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsIs_Active = _tmp != 0;
                _result.setActive(_tmpIsIs_Active);
                _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
                final boolean _tmpIsFeatured;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFeatured);
                _tmpIsFeatured = _tmp_1 != 0;
                _result.setFeatured(_tmpIsFeatured);
                final boolean _tmpIsDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_2 != 0;
                _result.setDeleted(_tmpIsDeleted);
            } else {
                // Callers must handle null here, while the list queries below return an empty list
                // when nothing matches.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Product> getByBox(long boxId) {
        // Newest ids come first: rows with ids 3, 7 and 5 in box 9 are returned as 7, 5, 3.
        final String _sql = "SELECT * FROM wardrobe_wear WHERE box_id = ? ORDER BY table_wear_id DESC";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, boxId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("table_wear_id");
            final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("wear_id");
            final int _cursorIndexOfSales = _cursor.getColumnIndexOrThrow("wear_color");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("box_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("url_image");
            final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("category_wear_id");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("category_layer_index");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("dress_mode");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("entity_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("image_url_set");
            final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("default_wear");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("typeLine");
            final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("can_undress_all");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("useWithDress");
            // getCount() sizes the list to the number of matched rows up front. Zero rows give an
            // empty list, never null.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext() visits each matched row once
            // and stops after the last.
            while (_cursor.moveToNext()) {
                final Product _item;
                _item = new Product();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setStock(_cursor.getInt(_cursorIndexOfStock));
                _item.setSales(_cursor.getInt(_cursorIndexOfSales));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setViewCount(_cursor.getInt(_cursorIndexOfViewCount));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                final boolean _tmpIsIs_Active;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsIs_Active = _tmp != 0;
                _item.setActive(_tmpIsIs_Active);
                _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
                final boolean _tmpIsFeatured;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFeatured);
                _tmpIsFeatured = _tmp_1 != 0;
                _item.setFeatured(_tmpIsFeatured);
                final boolean _tmpIsDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_2 != 0;
                _item.setDeleted(_tmpIsDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup follows the same order as in getById(): the cursor is closed first, then the
            // query is released, on both normal return and exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Product> getByBoxAndCategory(long boxId, int categoryId) {
        // Both conditions must hold. categoryId is compared with category_wear_id, the column that
        // insert() fills from getRank(), and results are sorted by descending id like getByBox().
        final String _sql = "SELECT * FROM wardrobe_wear WHERE box_id = ? AND category_wear_id = ? ORDER BY table_wear_id DESC";
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, boxId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, categoryId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("table_wear_id");
            final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("wear_id");
            final int _cursorIndexOfSales = _cursor.getColumnIndexOrThrow("wear_color");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("box_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("url_image");
            final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("category_wear_id");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("category_layer_index");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("dress_mode");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("entity_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("image_url_set");
            final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("default_wear");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("typeLine");
            final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("can_undress_all");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("useWithDress");
            // The mapping below repeats the one in getByBox(). A change to the column pairing must
            // be made in every read method and in bind() together.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Product _item;
                _item = new Product();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setStock(_cursor.getInt(_cursorIndexOfStock));
                _item.setSales(_cursor.getInt(_cursorIndexOfSales));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setViewCount(_cursor.getInt(_cursorIndexOfViewCount));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                final boolean _tmpIsIs_Active;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsIs_Active = _tmp != 0;
                _item.setActive(_tmpIsIs_Active);
                _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
                final boolean _tmpIsFeatured;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFeatured);
                _tmpIsFeatured = _tmp_1 != 0;
                _item.setFeatured(_tmpIsFeatured);
                final boolean _tmpIsDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_2 != 0;
                _item.setDeleted(_tmpIsDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Product> getByBoxAndStatus(long boxId, int status) {
        // The second argument is compared with category_wear_id, and dress_mode must also be 1 or
        // 2. For status 4 in box 9, a row with category_wear_id 4 and dress_mode 2 is returned,
        // while rows with dress_mode 0 or 3 are left out.
        final String _sql = "SELECT * FROM wardrobe_wear WHERE box_id = ? AND category_wear_id = ? AND dress_mode IN(1,2) ORDER BY table_wear_id DESC";
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, boxId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, status);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("table_wear_id");
            final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("wear_id");
            final int _cursorIndexOfSales = _cursor.getColumnIndexOrThrow("wear_color");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("box_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("url_image");
            final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("category_wear_id");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("category_layer_index");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("dress_mode");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("entity_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("image_url_set");
            final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("default_wear");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("typeLine");
            final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("can_undress_all");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("useWithDress");
            // Row mapping and cleanup are the same as in getByBox(), so the rows that pass the
            // extra dress_mode filter come back as fully populated Product objects.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Product _item;
                _item = new Product();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setStock(_cursor.getInt(_cursorIndexOfStock));
                _item.setSales(_cursor.getInt(_cursorIndexOfSales));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setViewCount(_cursor.getInt(_cursorIndexOfViewCount));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                final boolean _tmpIsIs_Active;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsIs_Active = _tmp != 0;
                _item.setActive(_tmpIsIs_Active);
                _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
                final boolean _tmpIsFeatured;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFeatured);
                _tmpIsFeatured = _tmp_1 != 0;
                _item.setFeatured(_tmpIsFeatured);
                final boolean _tmpIsDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_2 != 0;
                _item.setDeleted(_tmpIsDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Product> getByBoxAndFlag(long boxId, boolean isActive) {
        // There is no ORDER BY here, so the rows come back in whatever order SQLite yields. The
        // other list queries sort by table_wear_id descending.
        final String _sql = "SELECT * FROM wardrobe_wear WHERE box_id = ? AND default_wear = ?";
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, boxId);
        _argIndex = 2;
        final int _tmp;
        // The flag is bound as 1 or 0, so true matches only rows whose default_wear is exactly 1,
        // even though reading treats any nonzero value as true.
        _tmp = isActive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("table_wear_id");
            final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("wear_id");
            final int _cursorIndexOfSales = _cursor.getColumnIndexOrThrow("wear_color");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("box_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("url_image");
            final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("category_wear_id");
            final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("category_layer_index");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("dress_mode");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("entity_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("image_url_set");
            final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("default_wear");
            final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("typeLine");
            final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("can_undress_all");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("useWithDress");
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Product _item;
                _item = new Product();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setStock(_cursor.getInt(_cursorIndexOfStock));
                _item.setSales(_cursor.getInt(_cursorIndexOfSales));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setRank(_cursor.getInt(_cursorIndexOfRank));
                _item.setViewCount(_cursor.getInt(_cursorIndexOfViewCount));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                // The temporaries here start at _tmp_1 because _tmp already holds the bound flag.
                // Otherwise they play the same roles as in the other read methods.
                final boolean _tmpIsIs_Active;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsIs_Active = _tmp_1 != 0;
                _item.setActive(_tmpIsIs_Active);
                _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
                final boolean _tmpIsFeatured;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFeatured);
                _tmpIsFeatured = _tmp_2 != 0;
                _item.setFeatured(_tmpIsFeatured);
                final boolean _tmpIsDeleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_3 != 0;
                _item.setDeleted(_tmpIsDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            // As in the other read methods, the cursor is closed before the pooled query is
            // released, and both steps run even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
