/*
 * Sets up a Room SQLite database of seven related tables and hands out its data access objects.
 * createOpenHelper(...) wraps a RoomOpenHelper callback in the configured helper factory. Through
 * that callback, a new file gets its tables, indexes and hash row, and a migrated file is checked
 * table by table against fixed descriptions. Each opened connection gets foreign keys switched on
 * before the invalidation tracker and the mCallbacks entries see it. clearAllTables() empties the
 * seven tables in one transaction on the helper's writable connection. Each DAO getter builds its
 * object once, passing this database, and later calls return that object from a volatile field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.WardrobeLookDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ItemFullKitDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.PhotoDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ReadyLookDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.EventDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.BoxDao_Impl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ItemFullKitDaoImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.PhotoDaoImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ReadyLookDaoImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.WardrobeWearDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase with seven tables. The schema appears three times: as SQL in createAllTables(...), as
 * expected descriptions in validateMigration(...), and as names in createInvalidationTracker(). All three must change together, or the
 * comparison in validateMigration(...) throws.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Backs getWardrobeLookDao(). It is declared as WardrobeLookDao but filled with a BoxDao_Impl.
     * Because the field is volatile, a thread that passes the getter's unlocked null check sees
     * the object only after another thread has stored it.
     */
    private volatile WardrobeLookDao _boxDao;

    /**
     * Backs getItemFullKitDao() and follows the same volatile rule as _boxDao.
     */
    private volatile ItemFullKitDao _itemFullKitDao;

    /**
     * Backs getReadyLookDao() and follows the same volatile rule as _boxDao.
     */
    private volatile ReadyLookDao _readyLookDao;

    /**
     * Backs getPhotoDao() and follows the same volatile rule as _boxDao.
     */
    private volatile PhotoDao _photoDao;

    /**
     * Backs getEventDao() and holds a WardrobeWearDaoImpl. It follows the same volatile rule as
     * the other DAO fields.
     */
    private volatile EventDao _wardrobeWearDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These are the same seven names, in the same order, as the tables created in createAllTables(...) and
        // dropped in dropAllTables(...). room_master_table is not among them.
        return new InvalidationTracker(this, "WearLayerEntity", "WearDbEntity", "Box", "Wardrobe_Wear", "Wardrobe_Photo", "WardrobeReadyLooks", "ItemFullKitWW");
    }

    /**
     * Delegate(1) sets the schema version to 1. RoomOpenHelper compares the hash stored in
     * room_master_table with the first string passed after the Delegate. A mismatch on open is
     * reported as an error instead of using the file.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Anonymous subclass of RoomOpenHelper.Delegate. createAllTables(...) builds the schema, dropAllTables(...) drops it, onCreate(...) and
        // onOpen(...) pass _db to each entry of mCallbacks, and validateMigration(...) compares the tables in _db with the
        // expected descriptions.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Runs for a fresh database. Every table uses IF NOT EXISTS, so a table already in the
            // file is left as it is, even if its columns differ from the SQL here.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The key is the pair (layerId, layerIndex), so two rows may share a layerId if
                // their layerIndex differs, for example (5, 0) and (5, 1). Every other column may
                // be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WearLayerEntity` (`layerId` INTEGER NOT NULL, `layerIndex` INTEGER NOT NULL, `wearid` INTEGER, `wearname` TEXT, `wearbuyUrl` TEXT, `weardescription` TEXT, `wearcurrencyId` INTEGER, `wearprice` REAL, `wearoldPrice` REAL, `wearwearCategoryId` INTEGER, `wearwearCategoryName` TEXT, `wearcategory` TEXT, `wearimageUrl` TEXT, `wearimageUrlPreview` TEXT, `wearbrandId` INTEGER, `wearbrandName` TEXT, `wearisNew` INTEGER, `wearisPromotion` INTEGER, `wearsizeId` INTEGER, `wearcolorId` INTEGER, `weardressMode` INTEGER, `wearlayerIndex` INTEGER, `wearis_adult` INTEGER, `wearsex` INTEGER, `wearcategoryImageUrl` TEXT, `wearupdatedTime` INTEGER, `wearlength` INTEGER, PRIMARY KEY(`layerId`, `layerIndex`))");
                // The single key id has no AUTOINCREMENT. Every numeric column is NOT NULL, and
                // only the TEXT columns accept NULL, unlike WearLayerEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WearDbEntity` (`id` INTEGER NOT NULL, `name` TEXT, `buy_url` TEXT, `description` TEXT, `currency_id` INTEGER NOT NULL, `price` REAL NOT NULL, `old_price` REAL NOT NULL, `wear_category_id` INTEGER NOT NULL, `category_name` TEXT, `image_url` TEXT, `image_url_preview` TEXT, `brand_id` INTEGER NOT NULL, `brand_name` TEXT, `is_new` INTEGER NOT NULL, `is_promotion` INTEGER NOT NULL, `size_id` INTEGER NOT NULL, `color_id` INTEGER NOT NULL, `dress_mode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite record the largest id used in sqlite_sequence, so a
                // deleted Box's id is not handed out again. Wardrobe_Wear, Wardrobe_Photo and
                // WardrobeReadyLooks point at this id through box_id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Box` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_box` TEXT, `description_box` TEXT, `gender_box` TEXT)");
                // ON DELETE CASCADE means deleting a Box deletes its Wardrobe_Wear rows. Through
                // ItemFullKitWW's key, it also deletes the kit rows that name those rows. ON
                // UPDATE NO ACTION makes a change to a referenced Box.id fail while child rows
                // exist. Both rules hold only with foreign_keys ON, which onOpen(...) sets.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Wardrobe_Wear` (`table_wear_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wear_id` INTEGER NOT NULL, `wear_color` INTEGER NOT NULL, `box_id` INTEGER NOT NULL, `url_image` TEXT, `category_wear_id` INTEGER NOT NULL, `category_layer_index` INTEGER NOT NULL, `dress_mode` INTEGER NOT NULL, `entity_name` TEXT, `image_url_set` TEXT, `default_wear` INTEGER NOT NULL, `typeLine` INTEGER NOT NULL, `can_undress_all` INTEGER NOT NULL, `useWithDress` INTEGER NOT NULL, FOREIGN KEY(`box_id`) REFERENCES `Box`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // SQLite does not index a child column by itself. This index lets lookups by
                // box_id avoid scanning the whole table, including the search a cascading Box
                // delete runs. The statement has no IF NOT EXISTS, so it expects the index to be
                // absent. Its name must match the Index in validateMigration(...).
                _db.execSQL("CREATE  INDEX `index_Wardrobe_Wear_box_id` ON `Wardrobe_Wear` (`box_id`)");
                // Wardrobe_Photo follows the same ON DELETE CASCADE and ON UPDATE NO ACTION rules
                // toward Box as Wardrobe_Wear. Deleting Box id 3 removes every Wardrobe_Photo row
                // with box_id 3.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Wardrobe_Photo` (`table_photo_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_path` TEXT, `box_id` INTEGER NOT NULL, `category_photo_id` INTEGER NOT NULL, FOREIGN KEY(`box_id`) REFERENCES `Box`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE  INDEX `index_Wardrobe_Photo_box_id` ON `Wardrobe_Photo` (`box_id`)");
                // This table also cascades from Box. Unlike Wardrobe_Photo, its id_table_rl is
                // itself referenced by ItemFullKitWW.kit_looks_id, so removing a look here removes
                // its kit rows too.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WardrobeReadyLooks` (`id_table_rl` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `box_id` INTEGER NOT NULL, `path_url` TEXT, `category_look_id` INTEGER NOT NULL, FOREIGN KEY(`box_id`) REFERENCES `Box`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE  INDEX `index_WardrobeReadyLooks_box_id` ON `WardrobeReadyLooks` (`box_id`)");
                // Links a look to a wear row through two foreign keys, and a row goes away when
                // either parent does. Example: the kit row (table_set_id 1, kit_looks_id 4,
                // kit_wear_id 9) is deleted by deleting WardrobeReadyLooks 4 or Wardrobe_Wear 9.
                // No unique constraint covers the pair, so the same look and wear may be linked
                // more than once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemFullKitWW` (`table_set_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kit_looks_id` INTEGER NOT NULL, `kit_wear_id` INTEGER NOT NULL, FOREIGN KEY(`kit_wear_id`) REFERENCES `Wardrobe_Wear`(`table_wear_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`kit_looks_id`) REFERENCES `WardrobeReadyLooks`(`id_table_rl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // There is one index per foreign key column, so a cascade from either parent finds
                // its kit rows by index.
                _db.execSQL("CREATE  INDEX `index_ItemFullKitWW_kit_wear_id` ON `ItemFullKitWW` (`kit_wear_id`)");
                _db.execSQL("CREATE  INDEX `index_ItemFullKitWW_kit_looks_id` ON `ItemFullKitWW` (`kit_looks_id`)");
                // room_master_table is outside the seven-table lists, so dropAllTables(...) leaves it in
                // place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is the same string passed first after the callback below; changing
                // one without the other leaves them out of step. INSERT OR REPLACE overwrites the
                // row with id 42, so running createAllTables(...) again still leaves a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0ea8d092f6bcbf3c70858d563625e11d\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the seven schema tables, and SQLite removes each table's indexes along
                // with it. IF EXISTS means a file that lacks some of these tables does not stop
                // the remaining drops.
                _db.execSQL("DROP TABLE IF EXISTS `WearLayerEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `WearDbEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `Box`");
                _db.execSQL("DROP TABLE IF EXISTS `Wardrobe_Wear`");
                _db.execSQL("DROP TABLE IF EXISTS `Wardrobe_Photo`");
                _db.execSQL("DROP TABLE IF EXISTS `WardrobeReadyLooks`");
                _db.execSQL("DROP TABLE IF EXISTS `ItemFullKitWW`");
            }

            // RoomOpenHelper calls this after createAllTables(...) when the file is new, so the
            // mCallbacks entries see the finished schema.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // A null mCallbacks means there is nothing to call. The size is read once, so entries added
                // during the loop are not visited.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before foreign keys are switched on and before internalInitInvalidationTracker(_db) and the mCallbacks entries
                // run, so all of them already find this connection in mDatabase.
                AppDatabase_Impl.this.mDatabase = _db;
                // SQLite starts every connection with foreign key enforcement off. Without this
                // line, every CASCADE and reference rule in the schema is ignored on this
                // connection. Running it before internalInitInvalidationTracker(...) and the mCallbacks entries means their statements
                // are already checked.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Hands this connection to the tracker built in createInvalidationTracker(), which
                // watches the seven table names listed there.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // For each of the seven tables, builds the columns, foreign keys and indexes the SQL
            // above implies and reads the same facts from _db with TableInfo.read(...). It throws
            // on the first table whose two descriptions differ, so later tables are not checked
            // once one fails.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each Column holds a name, the declared type, the NOT NULL flag and a position in
                // the primary key (0 if the column is not in it). The initial capacity 27 is the
                // column count and only sizes the map.
                final HashMap<String, TableInfo.Column> _columnsWearLayerEntity = new HashMap<String, TableInfo.Column>(27);
                // layerId is key position 1 and layerIndex is position 2, mirroring PRIMARY
                // KEY(`layerId`, `layerIndex`). Both carry true because the SQL declares them NOT
                // NULL.
                _columnsWearLayerEntity.put("layerId", new TableInfo.Column("layerId", "INTEGER", true, 1));
                _columnsWearLayerEntity.put("layerIndex", new TableInfo.Column("layerIndex", "INTEGER", true, 2));
                // From here on, each wear-prefixed column is nullable (false) and outside the key
                // (0), matching its declaration without NOT NULL.
                _columnsWearLayerEntity.put("wearid", new TableInfo.Column("wearid", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearname", new TableInfo.Column("wearname", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearbuyUrl", new TableInfo.Column("wearbuyUrl", "TEXT", false, 0));
                _columnsWearLayerEntity.put("weardescription", new TableInfo.Column("weardescription", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearcurrencyId", new TableInfo.Column("wearcurrencyId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearprice", new TableInfo.Column("wearprice", "REAL", false, 0));
                _columnsWearLayerEntity.put("wearoldPrice", new TableInfo.Column("wearoldPrice", "REAL", false, 0));
                _columnsWearLayerEntity.put("wearwearCategoryId", new TableInfo.Column("wearwearCategoryId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearwearCategoryName", new TableInfo.Column("wearwearCategoryName", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearcategory", new TableInfo.Column("wearcategory", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearimageUrl", new TableInfo.Column("wearimageUrl", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearimageUrlPreview", new TableInfo.Column("wearimageUrlPreview", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearbrandId", new TableInfo.Column("wearbrandId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearbrandName", new TableInfo.Column("wearbrandName", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearisNew", new TableInfo.Column("wearisNew", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearisPromotion", new TableInfo.Column("wearisPromotion", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearsizeId", new TableInfo.Column("wearsizeId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearcolorId", new TableInfo.Column("wearcolorId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("weardressMode", new TableInfo.Column("weardressMode", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearlayerIndex", new TableInfo.Column("wearlayerIndex", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearis_adult", new TableInfo.Column("wearis_adult", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearsex", new TableInfo.Column("wearsex", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearcategoryImageUrl", new TableInfo.Column("wearcategoryImageUrl", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearupdatedTime", new TableInfo.Column("wearupdatedTime", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearlength", new TableInfo.Column("wearlength", "INTEGER", false, 0));
                // The empty sets state that WearLayerEntity has no foreign keys and no indexes of
                // its own.
                final HashSet<TableInfo.ForeignKey> _foreignKeysWearLayerEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWearLayerEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWearLayerEntity = new TableInfo("WearLayerEntity", _columnsWearLayerEntity, _foreignKeysWearLayerEntity, _indicesWearLayerEntity);
                // Reads the table as it now exists in _db. A missing table reads with no columns,
                // so it never equals the expected description.
                final TableInfo _existingWearLayerEntity = TableInfo.read(_db, "WearLayerEntity");
                // On a mismatch, the message carries both descriptions, so the differing column,
                // key or index can be compared side by side.
                if (!_infoWearLayerEntity.equals(_existingWearLayerEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle WearLayerEntity(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.layer.WearLayerPersistence).\n"
                            + " Expected:\n" + _infoWearLayerEntity + "\n"
                            + " Found:\n" + _existingWearLayerEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsWearDbEntity = new HashMap<String, TableInfo.Column>(18);
                _columnsWearDbEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsWearDbEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsWearDbEntity.put("buy_url", new TableInfo.Column("buy_url", "TEXT", false, 0));
                _columnsWearDbEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                // currency_id carries true because the SQL declares it NOT NULL. Likewise, price
                // REAL NOT NULL becomes ("price", "REAL", true, 0), while the TEXT columns carry
                // false.
                _columnsWearDbEntity.put("currency_id", new TableInfo.Column("currency_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("price", new TableInfo.Column("price", "REAL", true, 0));
                _columnsWearDbEntity.put("old_price", new TableInfo.Column("old_price", "REAL", true, 0));
                _columnsWearDbEntity.put("wear_category_id", new TableInfo.Column("wear_category_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
                _columnsWearDbEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsWearDbEntity.put("image_url_preview", new TableInfo.Column("image_url_preview", "TEXT", false, 0));
                _columnsWearDbEntity.put("brand_id", new TableInfo.Column("brand_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0));
                _columnsWearDbEntity.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0));
                _columnsWearDbEntity.put("is_promotion", new TableInfo.Column("is_promotion", "INTEGER", true, 0));
                _columnsWearDbEntity.put("size_id", new TableInfo.Column("size_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("color_id", new TableInfo.Column("color_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("dress_mode", new TableInfo.Column("dress_mode", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWearDbEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWearDbEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWearDbEntity = new TableInfo("WearDbEntity", _columnsWearDbEntity, _foreignKeysWearDbEntity, _indicesWearDbEntity);
                final TableInfo _existingWearDbEntity = TableInfo.read(_db, "WearDbEntity");
                if (!_infoWearDbEntity.equals(_existingWearDbEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle WearDbEntity(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wear.WearPersistence).\n"
                            + " Expected:\n" + _infoWearDbEntity + "\n"
                            + " Found:\n" + _existingWearDbEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsBox = new HashMap<String, TableInfo.Column>(4);
                // The description has no field for AUTOINCREMENT, so for id only the name, type,
                // NOT NULL flag and key position take part in the comparison.
                _columnsBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBox.put("name_box", new TableInfo.Column("name_box", "TEXT", false, 0));
                _columnsBox.put("description_box", new TableInfo.Column("description_box", "TEXT", false, 0));
                _columnsBox.put("gender_box", new TableInfo.Column("gender_box", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBox = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBox = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBox = new TableInfo("Box", _columnsBox, _foreignKeysBox, _indicesBox);
                final TableInfo _existingBox = TableInfo.read(_db, "Box");
                if (!_infoBox.equals(_existingBox)) {
                    throw new IllegalStateException("Migration didn't properly handle Box(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.box.Box).\n"
                            + " Expected:\n" + _infoBox + "\n"
                            + " Found:\n" + _existingBox);
                }
                final HashMap<String, TableInfo.Column> _columnsWardrobeWear = new HashMap<String, TableInfo.Column>(14);
                // table_wear_id is the only key column. Because box_id is NOT NULL below and has a
                // foreign key to Box, every wear row must name an existing Box when foreign keys
                // are on.
                _columnsWardrobeWear.put("table_wear_id", new TableInfo.Column("table_wear_id", "INTEGER", true, 1));
                _columnsWardrobeWear.put("wear_id", new TableInfo.Column("wear_id", "INTEGER", true, 0));
                _columnsWardrobeWear.put("wear_color", new TableInfo.Column("wear_color", "INTEGER", true, 0));
                _columnsWardrobeWear.put("box_id", new TableInfo.Column("box_id", "INTEGER", true, 0));
                _columnsWardrobeWear.put("url_image", new TableInfo.Column("url_image", "TEXT", false, 0));
                _columnsWardrobeWear.put("category_wear_id", new TableInfo.Column("category_wear_id", "INTEGER", true, 0));
                _columnsWardrobeWear.put("category_layer_index", new TableInfo.Column("category_layer_index", "INTEGER", true, 0));
                _columnsWardrobeWear.put("dress_mode", new TableInfo.Column("dress_mode", "INTEGER", true, 0));
                _columnsWardrobeWear.put("entity_name", new TableInfo.Column("entity_name", "TEXT", false, 0));
                _columnsWardrobeWear.put("image_url_set", new TableInfo.Column("image_url_set", "TEXT", false, 0));
                _columnsWardrobeWear.put("default_wear", new TableInfo.Column("default_wear", "INTEGER", true, 0));
                _columnsWardrobeWear.put("typeLine", new TableInfo.Column("typeLine", "INTEGER", true, 0));
                _columnsWardrobeWear.put("can_undress_all", new TableInfo.Column("can_undress_all", "INTEGER", true, 0));
                _columnsWardrobeWear.put("useWithDress", new TableInfo.Column("useWithDress", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWardrobeWear = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the parent table, the ON DELETE action, the ON UPDATE action,
                // the child columns and the parent columns. So "CASCADE" before "NO ACTION"
                // corresponds to ON DELETE CASCADE ON UPDATE NO ACTION in the SQL.
                _foreignKeysWardrobeWear.add(new TableInfo.ForeignKey("Box", "CASCADE", "NO ACTION", Arrays.asList("box_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesWardrobeWear = new HashSet<TableInfo.Index>(1);
                // false marks a non-unique index, matching CREATE INDEX without UNIQUE. The name
                // and the column list must match that statement exactly.
                _indicesWardrobeWear.add(new TableInfo.Index("index_Wardrobe_Wear_box_id", false, Arrays.asList("box_id")));
                final TableInfo _infoWardrobeWear = new TableInfo("Wardrobe_Wear", _columnsWardrobeWear, _foreignKeysWardrobeWear, _indicesWardrobeWear);
                final TableInfo _existingWardrobeWear = TableInfo.read(_db, "Wardrobe_Wear");
                if (!_infoWardrobeWear.equals(_existingWardrobeWear)) {
                    throw new IllegalStateException("Migration didn't properly handle Wardrobe_Wear(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.wardrobe_wear.WardrobeWear).\n"
                            + " Expected:\n" + _infoWardrobeWear + "\n"
                            + " Found:\n" + _existingWardrobeWear);
                }
                final HashMap<String, TableInfo.Column> _columnsWardrobePhoto = new HashMap<String, TableInfo.Column>(4);
                _columnsWardrobePhoto.put("table_photo_id", new TableInfo.Column("table_photo_id", "INTEGER", true, 1));
                _columnsWardrobePhoto.put("photo_path", new TableInfo.Column("photo_path", "TEXT", false, 0));
                _columnsWardrobePhoto.put("box_id", new TableInfo.Column("box_id", "INTEGER", true, 0));
                _columnsWardrobePhoto.put("category_photo_id", new TableInfo.Column("category_photo_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWardrobePhoto = new HashSet<TableInfo.ForeignKey>(1);
                // This is the same Box reference as in Wardrobe_Wear, checked against the
                // REFERENCES clause of Wardrobe_Photo.
                _foreignKeysWardrobePhoto.add(new TableInfo.ForeignKey("Box", "CASCADE", "NO ACTION", Arrays.asList("box_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesWardrobePhoto = new HashSet<TableInfo.Index>(1);
                _indicesWardrobePhoto.add(new TableInfo.Index("index_Wardrobe_Photo_box_id", false, Arrays.asList("box_id")));
                final TableInfo _infoWardrobePhoto = new TableInfo("Wardrobe_Photo", _columnsWardrobePhoto, _foreignKeysWardrobePhoto, _indicesWardrobePhoto);
                final TableInfo _existingWardrobePhoto = TableInfo.read(_db, "Wardrobe_Photo");
                if (!_infoWardrobePhoto.equals(_existingWardrobePhoto)) {
                    throw new IllegalStateException("Migration didn't properly handle Wardrobe_Photo(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.wardrobe_photo.WardrobePhoto).\n"
                            + " Expected:\n" + _infoWardrobePhoto + "\n"
                            + " Found:\n" + _existingWardrobePhoto);
                }
                final HashMap<String, TableInfo.Column> _columnsWardrobeReadyLooks = new HashMap<String, TableInfo.Column>(4);
                _columnsWardrobeReadyLooks.put("id_table_rl", new TableInfo.Column("id_table_rl", "INTEGER", true, 1));
                _columnsWardrobeReadyLooks.put("box_id", new TableInfo.Column("box_id", "INTEGER", true, 0));
                _columnsWardrobeReadyLooks.put("path_url", new TableInfo.Column("path_url", "TEXT", false, 0));
                _columnsWardrobeReadyLooks.put("category_look_id", new TableInfo.Column("category_look_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWardrobeReadyLooks = new HashSet<TableInfo.ForeignKey>(1);
                // This is the same Box reference again, for WardrobeReadyLooks.
                _foreignKeysWardrobeReadyLooks.add(new TableInfo.ForeignKey("Box", "CASCADE", "NO ACTION", Arrays.asList("box_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesWardrobeReadyLooks = new HashSet<TableInfo.Index>(1);
                _indicesWardrobeReadyLooks.add(new TableInfo.Index("index_WardrobeReadyLooks_box_id", false, Arrays.asList("box_id")));
                final TableInfo _infoWardrobeReadyLooks = new TableInfo("WardrobeReadyLooks", _columnsWardrobeReadyLooks, _foreignKeysWardrobeReadyLooks, _indicesWardrobeReadyLooks);
                final TableInfo _existingWardrobeReadyLooks = TableInfo.read(_db, "WardrobeReadyLooks");
                if (!_infoWardrobeReadyLooks.equals(_existingWardrobeReadyLooks)) {
                    throw new IllegalStateException("Migration didn't properly handle WardrobeReadyLooks(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.kit.WardrobeReadyLooks).\n"
                            + " Expected:\n" + _infoWardrobeReadyLooks + "\n"
                            + " Found:\n" + _existingWardrobeReadyLooks);
                }
                // All three columns are NOT NULL, so a kit row always names both a look and a wear
                // row.
                final HashMap<String, TableInfo.Column> _columnsItemFullKitWW = new HashMap<String, TableInfo.Column>(3);
                _columnsItemFullKitWW.put("table_set_id", new TableInfo.Column("table_set_id", "INTEGER", true, 1));
                _columnsItemFullKitWW.put("kit_looks_id", new TableInfo.Column("kit_looks_id", "INTEGER", true, 0));
                _columnsItemFullKitWW.put("kit_wear_id", new TableInfo.Column("kit_wear_id", "INTEGER", true, 0));
                // Both foreign keys go into a HashSet, so their order here need not follow the
                // order in the CREATE TABLE statement.
                final HashSet<TableInfo.ForeignKey> _foreignKeysItemFullKitWW = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysItemFullKitWW.add(new TableInfo.ForeignKey("Wardrobe_Wear", "CASCADE", "NO ACTION", Arrays.asList("kit_wear_id"), Arrays.asList("table_wear_id")));
                _foreignKeysItemFullKitWW.add(new TableInfo.ForeignKey("WardrobeReadyLooks", "CASCADE", "NO ACTION", Arrays.asList("kit_looks_id"), Arrays.asList("id_table_rl")));
                final HashSet<TableInfo.Index> _indicesItemFullKitWW = new HashSet<TableInfo.Index>(2);
                _indicesItemFullKitWW.add(new TableInfo.Index("index_ItemFullKitWW_kit_wear_id", false, Arrays.asList("kit_wear_id")));
                _indicesItemFullKitWW.add(new TableInfo.Index("index_ItemFullKitWW_kit_looks_id", false, Arrays.asList("kit_looks_id")));
                final TableInfo _infoItemFullKitWW = new TableInfo("ItemFullKitWW", _columnsItemFullKitWW, _foreignKeysItemFullKitWW, _indicesItemFullKitWW);
                final TableInfo _existingItemFullKitWW = TableInfo.read(_db, "ItemFullKitWW");
                if (!_infoItemFullKitWW.equals(_existingItemFullKitWW)) {
                    throw new IllegalStateException("Migration didn't properly handle ItemFullKitWW(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.kit.ItemFullKitWW).\n"
                            + " Expected:\n" + _infoItemFullKitWW + "\n"
                            + " Found:\n" + _existingItemFullKitWW);
                }
            }
        }, "0ea8d092f6bcbf3c70858d563625e11d", "fb9221451abbb04ca9caf8057c0de656");
        // The callback above reaches the result only through _openCallback. The object returned by
        // configuration.sqliteOpenHelperFactory.create(config) is handed back unchanged.
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        // A null name, as used for an in-memory database, is passed through as it is.
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration config = _builder.build();
        // Nothing in this method opens the file. A connection is first made when one is requested
        // from the helper, for example by getWritableDatabase() in clearAllTables().
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    /**
     * Deletes every row of the seven tables in one transaction; room_master_table keeps its row.
     * Foreign keys are checked only at commit, so the order of the deletes does not matter.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        // This is obtained outside try. If getting the connection fails, no transaction has begun
        // and the finally block is not reached.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `WearLayerEntity`");
            _db.execSQL("DELETE FROM `WearDbEntity`");
            // CASCADE actions are not deferred. Deleting Box rows at once removes the
            // Wardrobe_Wear, Wardrobe_Photo and WardrobeReadyLooks rows that point at them, and
            // through those the ItemFullKitWW rows. The later DELETE statements may therefore find
            // fewer rows.
            _db.execSQL("DELETE FROM `Box`");
            _db.execSQL("DELETE FROM `Wardrobe_Wear`");
            _db.execSQL("DELETE FROM `Wardrobe_Photo`");
            _db.execSQL("DELETE FROM `WardrobeReadyLooks`");
            _db.execSQL("DELETE FROM `ItemFullKitWW`");
            // This is skipped if any DELETE throws. endTransaction() then rolls back, and all
            // seven tables keep their rows.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed transaction. A full checkpoint copies write-ahead log
            // content into the main file. The result cursor is closed straight away because none
            // of its rows are read.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If clearAllTables() was called while an
            // outer transaction was open, endTransaction() closes only the inner one.
            // inTransaction() then stays true and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation. The unlocked read returns the cached DAO on most calls, and
     * the lock makes two threads that both see null still build only one BoxDao_Impl. Example:
     * threads A and B both find _boxDao null. A enters the block and stores the object, then B
     * enters, finds it set and returns A's object.
     */
    @Override
    public WardrobeLookDao getWardrobeLookDao() {
        if (_boxDao != null) {
            return _boxDao;
        } else {
            // The lock is the database object itself, so any other code synchronizing on this
            // database waits here too.
            synchronized(this) {
                // Checked again under the lock because another thread may have stored the DAO
                // between the unlocked check and entering this block.
                if(_boxDao == null) {
                    _boxDao = new BoxDao_Impl(this);
                }
                return _boxDao;
            }
        }
    }

    /**
     * Uses the same double-checked pattern, building one ItemFullKitDaoImpl per database object.
     */
    @Override
    public ItemFullKitDao getItemFullKitDao() {
        if (_itemFullKitDao != null) {
            return _itemFullKitDao;
        } else {
            synchronized(this) {
                if(_itemFullKitDao == null) {
                    _itemFullKitDao = new ItemFullKitDaoImpl(this);
                }
                return _itemFullKitDao;
            }
        }
    }

    /**
     * Uses the same double-checked pattern, building one ReadyLookDaoImpl per database object.
     */
    @Override
    public ReadyLookDao getReadyLookDao() {
        if (_readyLookDao != null) {
            return _readyLookDao;
        } else {
            synchronized(this) {
                if(_readyLookDao == null) {
                    _readyLookDao = new ReadyLookDaoImpl(this);
                }
                return _readyLookDao;
            }
        }
    }

    /**
     * Uses the same double-checked pattern, building one PhotoDaoImpl per database object.
     */
    @Override
    public PhotoDao getPhotoDao() {
        if (_photoDao != null) {
            return _photoDao;
        } else {
            synchronized(this) {
                if(_photoDao == null) {
                    _photoDao = new PhotoDaoImpl(this);
                }
                return _photoDao;
            }
        }
    }

    /**
     * Uses the same double-checked pattern. The EventDao returned is a WardrobeWearDaoImpl kept in
     * _wardrobeWearDao.
     */
    @Override
    public EventDao getEventDao() {
        if (_wardrobeWearDao != null) {
            return _wardrobeWearDao;
        } else {
            synchronized(this) {
                if(_wardrobeWearDao == null) {
                    _wardrobeWearDao = new WardrobeWearDaoImpl(this);
                }
                return _wardrobeWearDao;
            }
        }
    }
}
