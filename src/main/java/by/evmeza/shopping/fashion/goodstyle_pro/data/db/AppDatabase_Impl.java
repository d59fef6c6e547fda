package by.evmeza.shopping.fashion.goodstyle_pro.data.db;

import b.r.f_2;
import b.r.h_2;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.BoxDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ItemFullKitDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.PhotoDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ReadyLookDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.WardrobeWearDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.BoxDao_Impl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ItemFullKitDaoImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.PhotoDaoImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ReadyLookDaoImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.WardrobeWearDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase with seven tables. The schema appears three times: as SQL in a(...), as
 * expected descriptions in e(...), and as names in d(). All three must change together, or the
 * comparison in e(...) throws.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The five DAO fields are volatile because the getters read them outside the lock. Without
     * volatile, another thread could see a non-null reference to an object that is not fully
     * built.
     */
    private volatile BoxDao _boxDao;

    private volatile ItemFullKitDao _itemFullKitDao;

    private volatile ReadyLookDao _readyLookDao;

    private volatile PhotoDao _photoDao;

    private volatile WardrobeWearDao _wardrobeWearDao;

    @Override
    protected b.r.d_2 d() {
        // These are the same seven names, in the same order, as the tables created in a(...) and
        // dropped in b(...). room_master_table is not among them.
        return new b.r.d_2(this, "WearLayerEntity", "WearDbEntity", "Box", "Wardrobe_Wear", "Wardrobe_Photo", "WardrobeReadyLooks", "ItemFullKitWW");
    }

    @Override
    protected b.s.a.c_2 e(b.r.a_2 configuration) {
        // Anonymous subclass of h_2.a_2. a(...) builds the schema, b(...) drops it, c(...) and
        // d(...) pass _db to each entry of g, and e(...) compares the tables in _db with the
        // expected descriptions.
        final h_2 _openCallback = new h_2(configuration, new h_2.a_2(1) {
            @Override
            public void a(b.s.a.b_2 _db) {
                // The primary key is the pair (layerId, layerIndex). One layerId can hold several
                // rows that differ by layerIndex, and inserting a repeated pair conflicts. Every
                // wear* column is nullable here, unlike the matching NOT NULL columns in
                // WearDbEntity.
                _db.z("CREATE TABLE IF NOT EXISTS `WearLayerEntity` (`layerId` INTEGER NOT NULL, `layerIndex` INTEGER NOT NULL, `wearid` INTEGER, `wearname` TEXT, `wearbuyUrl` TEXT, `weardescription` TEXT, `wearcurrencyId` INTEGER, `wearprice` REAL, `wearoldPrice` REAL, `wearwearCategoryId` INTEGER, `wearwearCategoryName` TEXT, `wearcategory` TEXT, `wearimageUrl` TEXT, `wearimageUrlPreview` TEXT, `wearbrandId` INTEGER, `wearbrandName` TEXT, `wearisNew` INTEGER, `wearisPromotion` INTEGER, `wearsizeId` INTEGER, `wearcolorId` INTEGER, `weardressMode` INTEGER, `wearlayerIndex` INTEGER, `wearis_adult` INTEGER, `wearsex` INTEGER, `wearcategoryImageUrl` TEXT, `wearupdatedTime` INTEGER, `wearlength` INTEGER, PRIMARY KEY(`layerId`, `layerIndex`))");
                // id has no AUTOINCREMENT, so every insert must supply it, and reusing an existing
                // id conflicts. The NOT NULL numeric columns reject rows with no price, ids or
                // flags.
                _db.z("CREATE TABLE IF NOT EXISTS `WearDbEntity` (`id` INTEGER NOT NULL, `name` TEXT, `buy_url` TEXT, `description` TEXT, `currency_id` INTEGER NOT NULL, `price` REAL NOT NULL, `old_price` REAL NOT NULL, `wear_category_id` INTEGER NOT NULL, `category_name` TEXT, `image_url` TEXT, `image_url_preview` TEXT, `brand_id` INTEGER NOT NULL, `brand_name` TEXT, `is_new` INTEGER NOT NULL, `is_promotion` INTEGER NOT NULL, `size_id` INTEGER NOT NULL, `color_id` INTEGER NOT NULL, `dress_mode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps SQLite from handing out a deleted id again. A box_id kept
                // elsewhere therefore cannot come to point at a newer Box.
                _db.z("CREATE TABLE IF NOT EXISTS `Box` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_box` TEXT, `description_box` TEXT, `gender_box` TEXT)");
                // ON DELETE CASCADE means deleting a Box deletes its Wardrobe_Wear rows. Through
                // ItemFullKitWW's key, it also deletes the kit rows that name those rows. ON
                // UPDATE NO ACTION makes a change to a referenced Box.id fail while child rows
                // exist. Both rules hold only with foreign_keys ON, which d(...) sets.
                _db.z("CREATE TABLE IF NOT EXISTS `Wardrobe_Wear` (`table_wear_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wear_id` INTEGER NOT NULL, `wear_color` INTEGER NOT NULL, `box_id` INTEGER NOT NULL, `url_image` TEXT, `category_wear_id` INTEGER NOT NULL, `category_layer_index` INTEGER NOT NULL, `dress_mode` INTEGER NOT NULL, `entity_name` TEXT, `image_url_set` TEXT, `default_wear` INTEGER NOT NULL, `typeLine` INTEGER NOT NULL, `can_undress_all` INTEGER NOT NULL, `useWithDress` INTEGER NOT NULL, FOREIGN KEY(`box_id`) REFERENCES `Box`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Each cascading delete looks up child rows by box_id. Without this index, every
                // Box delete scans the whole table. The same reasoning applies to the other box_id
                // and kit_* indexes.
                _db.z("CREATE  INDEX `index_Wardrobe_Wear_box_id` ON `Wardrobe_Wear` (`box_id`)");
                _db.z("CREATE TABLE IF NOT EXISTS `Wardrobe_Photo` (`table_photo_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_path` TEXT, `box_id` INTEGER NOT NULL, `category_photo_id` INTEGER NOT NULL, FOREIGN KEY(`box_id`) REFERENCES `Box`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.z("CREATE  INDEX `index_Wardrobe_Photo_box_id` ON `Wardrobe_Photo` (`box_id`)");
                _db.z("CREATE TABLE IF NOT EXISTS `WardrobeReadyLooks` (`id_table_rl` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `box_id` INTEGER NOT NULL, `path_url` TEXT, `category_look_id` INTEGER NOT NULL, FOREIGN KEY(`box_id`) REFERENCES `Box`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.z("CREATE  INDEX `index_WardrobeReadyLooks_box_id` ON `WardrobeReadyLooks` (`box_id`)");
                // Link rows between WardrobeReadyLooks and Wardrobe_Wear. A row goes when either
                // side is deleted, including indirectly when their Box is deleted. Only
                // table_set_id is unique, so the same pair of ids can be stored twice.
                _db.z("CREATE TABLE IF NOT EXISTS `ItemFullKitWW` (`table_set_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kit_looks_id` INTEGER NOT NULL, `kit_wear_id` INTEGER NOT NULL, FOREIGN KEY(`kit_wear_id`) REFERENCES `Wardrobe_Wear`(`table_wear_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`kit_looks_id`) REFERENCES `WardrobeReadyLooks`(`id_table_rl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.z("CREATE  INDEX `index_ItemFullKitWW_kit_wear_id` ON `ItemFullKitWW` (`kit_wear_id`)");
                _db.z("CREATE  INDEX `index_ItemFullKitWW_kit_looks_id` ON `ItemFullKitWW` (`kit_looks_id`)");
                // room_master_table is outside the seven-table lists, so b(...) leaves it in
                // place.
                _db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is the same string passed first after the callback below; changing
                // one without the other leaves them out of step. INSERT OR REPLACE overwrites the
                // row with id 42, so running a(...) again still leaves a single row.
                _db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0ea8d092f6bcbf3c70858d563625e11d\")");
            }

            @Override
            public void b(b.s.a.b_2 _db) {
                // Drops only the seven tables; SQLite drops each table's indexes with it. Box goes
                // before its child tables. If foreign keys are enforced at that moment, the
                // implicit delete of Box rows cascades into the children first.
                _db.z("DROP TABLE IF EXISTS `WearLayerEntity`");
                _db.z("DROP TABLE IF EXISTS `WearDbEntity`");
                _db.z("DROP TABLE IF EXISTS `Box`");
                _db.z("DROP TABLE IF EXISTS `Wardrobe_Wear`");
                _db.z("DROP TABLE IF EXISTS `Wardrobe_Photo`");
                _db.z("DROP TABLE IF EXISTS `WardrobeReadyLooks`");
                _db.z("DROP TABLE IF EXISTS `ItemFullKitWW`");
            }

            @Override
            protected void c(b.s.a.b_2 _db) {
                // A null g means there is nothing to call. The size is read once, so entries added
                // during the loop are not visited.
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        ((f_2.b_2) AppDatabase_Impl.this.g.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(b.s.a.b_2 _db) {
                // a is set before foreign keys are switched on and before l(_db) and the g entries
                // run, so all of them already find this connection in a.
                AppDatabase_Impl.this.a = _db;
                // SQLite starts every connection with foreign key enforcement off. Without this
                // line, every CASCADE and reference rule in the schema is ignored on this
                // connection. Running it before l(...) and the g entries means their statements
                // are already checked.
                _db.z("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.l(_db);
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        ((f_2.b_2) AppDatabase_Impl.this.g.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void e(b.s.a.b_2 _db) {
                // Expected columns of WearLayerEntity. The booleans follow NOT NULL in the CREATE
                // statement. The last number follows position inside PRIMARY KEY: layerId 1,
                // layerIndex 2, all others 0. Editing either side alone makes the check below
                // throw.
                final HashMap<String, b.r.l.b_2.a_2> _columnsWearLayerEntity = new HashMap<String, b.r.l.b_2.a_2>(27);
                _columnsWearLayerEntity.put("layerId", new b.r.l.b_2.a_2("layerId", "INTEGER", true, 1));
                _columnsWearLayerEntity.put("layerIndex", new b.r.l.b_2.a_2("layerIndex", "INTEGER", true, 2));
                _columnsWearLayerEntity.put("wearid", new b.r.l.b_2.a_2("wearid", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearname", new b.r.l.b_2.a_2("wearname", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearbuyUrl", new b.r.l.b_2.a_2("wearbuyUrl", "TEXT", false, 0));
                _columnsWearLayerEntity.put("weardescription", new b.r.l.b_2.a_2("weardescription", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearcurrencyId", new b.r.l.b_2.a_2("wearcurrencyId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearprice", new b.r.l.b_2.a_2("wearprice", "REAL", false, 0));
                _columnsWearLayerEntity.put("wearoldPrice", new b.r.l.b_2.a_2("wearoldPrice", "REAL", false, 0));
                _columnsWearLayerEntity.put("wearwearCategoryId", new b.r.l.b_2.a_2("wearwearCategoryId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearwearCategoryName", new b.r.l.b_2.a_2("wearwearCategoryName", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearcategory", new b.r.l.b_2.a_2("wearcategory", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearimageUrl", new b.r.l.b_2.a_2("wearimageUrl", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearimageUrlPreview", new b.r.l.b_2.a_2("wearimageUrlPreview", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearbrandId", new b.r.l.b_2.a_2("wearbrandId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearbrandName", new b.r.l.b_2.a_2("wearbrandName", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearisNew", new b.r.l.b_2.a_2("wearisNew", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearisPromotion", new b.r.l.b_2.a_2("wearisPromotion", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearsizeId", new b.r.l.b_2.a_2("wearsizeId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearcolorId", new b.r.l.b_2.a_2("wearcolorId", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("weardressMode", new b.r.l.b_2.a_2("weardressMode", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearlayerIndex", new b.r.l.b_2.a_2("wearlayerIndex", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearis_adult", new b.r.l.b_2.a_2("wearis_adult", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearsex", new b.r.l.b_2.a_2("wearsex", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearcategoryImageUrl", new b.r.l.b_2.a_2("wearcategoryImageUrl", "TEXT", false, 0));
                _columnsWearLayerEntity.put("wearupdatedTime", new b.r.l.b_2.a_2("wearupdatedTime", "INTEGER", false, 0));
                _columnsWearLayerEntity.put("wearlength", new b.r.l.b_2.a_2("wearlength", "INTEGER", false, 0));
                // No foreign keys or indexes are expected here, so a table that has gained either
                // also fails the comparison.
                final HashSet<b.r.l.b_2.b_3> _foreignKeysWearLayerEntity = new HashSet<b.r.l.b_2.b_3>(0);
                final HashSet<b.r.l.b_2.d_2> _indicesWearLayerEntity = new HashSet<b.r.l.b_2.d_2>(0);
                final b.r.l.b_2 _infoWearLayerEntity = new b.r.l.b_2("WearLayerEntity", _columnsWearLayerEntity, _foreignKeysWearLayerEntity, _indicesWearLayerEntity);
                final b.r.l.b_2 _existingWearLayerEntity = b.r.l.b_2.a(_db, "WearLayerEntity");
                // Any difference between the expected description and the one read from _db throws
                // IllegalStateException with both printed. This covers columns, types,
                // nullability, keys and indexes. The later tables repeat the same check.
                if (!_infoWearLayerEntity.equals(_existingWearLayerEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle WearLayerEntity(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.layer.WearLayerPersistence).\n"
                            + " Expected:\n" + _infoWearLayerEntity + "\n"
                            + " Found:\n" + _existingWearLayerEntity);
                }
                // In WearDbEntity, every true below lines up with a NOT NULL column in its CREATE
                // statement. Only id carries primary-key position 1.
                final HashMap<String, b.r.l.b_2.a_2> _columnsWearDbEntity = new HashMap<String, b.r.l.b_2.a_2>(18);
                _columnsWearDbEntity.put("id", new b.r.l.b_2.a_2("id", "INTEGER", true, 1));
                _columnsWearDbEntity.put("name", new b.r.l.b_2.a_2("name", "TEXT", false, 0));
                _columnsWearDbEntity.put("buy_url", new b.r.l.b_2.a_2("buy_url", "TEXT", false, 0));
                _columnsWearDbEntity.put("description", new b.r.l.b_2.a_2("description", "TEXT", false, 0));
                _columnsWearDbEntity.put("currency_id", new b.r.l.b_2.a_2("currency_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("price", new b.r.l.b_2.a_2("price", "REAL", true, 0));
                _columnsWearDbEntity.put("old_price", new b.r.l.b_2.a_2("old_price", "REAL", true, 0));
                _columnsWearDbEntity.put("wear_category_id", new b.r.l.b_2.a_2("wear_category_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("category_name", new b.r.l.b_2.a_2("category_name", "TEXT", false, 0));
                _columnsWearDbEntity.put("image_url", new b.r.l.b_2.a_2("image_url", "TEXT", false, 0));
                _columnsWearDbEntity.put("image_url_preview", new b.r.l.b_2.a_2("image_url_preview", "TEXT", false, 0));
                _columnsWearDbEntity.put("brand_id", new b.r.l.b_2.a_2("brand_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("brand_name", new b.r.l.b_2.a_2("brand_name", "TEXT", false, 0));
                _columnsWearDbEntity.put("is_new", new b.r.l.b_2.a_2("is_new", "INTEGER", true, 0));
                _columnsWearDbEntity.put("is_promotion", new b.r.l.b_2.a_2("is_promotion", "INTEGER", true, 0));
                _columnsWearDbEntity.put("size_id", new b.r.l.b_2.a_2("size_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("color_id", new b.r.l.b_2.a_2("color_id", "INTEGER", true, 0));
                _columnsWearDbEntity.put("dress_mode", new b.r.l.b_2.a_2("dress_mode", "INTEGER", true, 0));
                final HashSet<b.r.l.b_2.b_3> _foreignKeysWearDbEntity = new HashSet<b.r.l.b_2.b_3>(0);
                final HashSet<b.r.l.b_2.d_2> _indicesWearDbEntity = new HashSet<b.r.l.b_2.d_2>(0);
                final b.r.l.b_2 _infoWearDbEntity = new b.r.l.b_2("WearDbEntity", _columnsWearDbEntity, _foreignKeysWearDbEntity, _indicesWearDbEntity);
                final b.r.l.b_2 _existingWearDbEntity = b.r.l.b_2.a(_db, "WearDbEntity");
                if (!_infoWearDbEntity.equals(_existingWearDbEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle WearDbEntity(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wear.WearPersistence).\n"
                            + " Expected:\n" + _infoWearDbEntity + "\n"
                            + " Found:\n" + _existingWearDbEntity);
                }
                // Box has no foreign keys of its own. The three child tables point at its id, so
                // its id entry must stay position 1 of the primary key.
                final HashMap<String, b.r.l.b_2.a_2> _columnsBox = new HashMap<String, b.r.l.b_2.a_2>(4);
                _columnsBox.put("id", new b.r.l.b_2.a_2("id", "INTEGER", true, 1));
                _columnsBox.put("name_box", new b.r.l.b_2.a_2("name_box", "TEXT", false, 0));
                _columnsBox.put("description_box", new b.r.l.b_2.a_2("description_box", "TEXT", false, 0));
                _columnsBox.put("gender_box", new b.r.l.b_2.a_2("gender_box", "TEXT", false, 0));
                final HashSet<b.r.l.b_2.b_3> _foreignKeysBox = new HashSet<b.r.l.b_2.b_3>(0);
                final HashSet<b.r.l.b_2.d_2> _indicesBox = new HashSet<b.r.l.b_2.d_2>(0);
                final b.r.l.b_2 _infoBox = new b.r.l.b_2("Box", _columnsBox, _foreignKeysBox, _indicesBox);
                final b.r.l.b_2 _existingBox = b.r.l.b_2.a(_db, "Box");
                if (!_infoBox.equals(_existingBox)) {
                    throw new IllegalStateException("Migration didn't properly handle Box(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.box.Box).\n"
                            + " Expected:\n" + _infoBox + "\n"
                            + " Found:\n" + _existingBox);
                }
                final HashMap<String, b.r.l.b_2.a_2> _columnsWardrobeWear = new HashMap<String, b.r.l.b_2.a_2>(14);
                _columnsWardrobeWear.put("table_wear_id", new b.r.l.b_2.a_2("table_wear_id", "INTEGER", true, 1));
                _columnsWardrobeWear.put("wear_id", new b.r.l.b_2.a_2("wear_id", "INTEGER", true, 0));
                _columnsWardrobeWear.put("wear_color", new b.r.l.b_2.a_2("wear_color", "INTEGER", true, 0));
                _columnsWardrobeWear.put("box_id", new b.r.l.b_2.a_2("box_id", "INTEGER", true, 0));
                _columnsWardrobeWear.put("url_image", new b.r.l.b_2.a_2("url_image", "TEXT", false, 0));
                _columnsWardrobeWear.put("category_wear_id", new b.r.l.b_2.a_2("category_wear_id", "INTEGER", true, 0));
                _columnsWardrobeWear.put("category_layer_index", new b.r.l.b_2.a_2("category_layer_index", "INTEGER", true, 0));
                _columnsWardrobeWear.put("dress_mode", new b.r.l.b_2.a_2("dress_mode", "INTEGER", true, 0));
                _columnsWardrobeWear.put("entity_name", new b.r.l.b_2.a_2("entity_name", "TEXT", false, 0));
                _columnsWardrobeWear.put("image_url_set", new b.r.l.b_2.a_2("image_url_set", "TEXT", false, 0));
                _columnsWardrobeWear.put("default_wear", new b.r.l.b_2.a_2("default_wear", "INTEGER", true, 0));
                _columnsWardrobeWear.put("typeLine", new b.r.l.b_2.a_2("typeLine", "INTEGER", true, 0));
                _columnsWardrobeWear.put("can_undress_all", new b.r.l.b_2.a_2("can_undress_all", "INTEGER", true, 0));
                _columnsWardrobeWear.put("useWithDress", new b.r.l.b_2.a_2("useWithDress", "INTEGER", true, 0));
                final HashSet<b.r.l.b_2.b_3> _foreignKeysWardrobeWear = new HashSet<b.r.l.b_2.b_3>(1);
                // The strings follow the CREATE clause: referenced table Box, ON DELETE CASCADE,
                // ON UPDATE NO ACTION, then child column box_id and parent column id.
                _foreignKeysWardrobeWear.add(new b.r.l.b_2.b_3("Box", "CASCADE", "NO ACTION", Arrays.asList("box_id"), Arrays.asList("id")));
                final HashSet<b.r.l.b_2.d_2> _indicesWardrobeWear = new HashSet<b.r.l.b_2.d_2>(1);
                // false lines up with the plain, non-UNIQUE CREATE INDEX on box_id. Many rows may
                // therefore share one Box.
                _indicesWardrobeWear.add(new b.r.l.b_2.d_2("index_Wardrobe_Wear_box_id", false, Arrays.asList("box_id")));
                final b.r.l.b_2 _infoWardrobeWear = new b.r.l.b_2("Wardrobe_Wear", _columnsWardrobeWear, _foreignKeysWardrobeWear, _indicesWardrobeWear);
                final b.r.l.b_2 _existingWardrobeWear = b.r.l.b_2.a(_db, "Wardrobe_Wear");
                if (!_infoWardrobeWear.equals(_existingWardrobeWear)) {
                    throw new IllegalStateException("Migration didn't properly handle Wardrobe_Wear(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.wardrobe_wear.WardrobeWear).\n"
                            + " Expected:\n" + _infoWardrobeWear + "\n"
                            + " Found:\n" + _existingWardrobeWear);
                }
                final HashMap<String, b.r.l.b_2.a_2> _columnsWardrobePhoto = new HashMap<String, b.r.l.b_2.a_2>(4);
                _columnsWardrobePhoto.put("table_photo_id", new b.r.l.b_2.a_2("table_photo_id", "INTEGER", true, 1));
                _columnsWardrobePhoto.put("photo_path", new b.r.l.b_2.a_2("photo_path", "TEXT", false, 0));
                _columnsWardrobePhoto.put("box_id", new b.r.l.b_2.a_2("box_id", "INTEGER", true, 0));
                _columnsWardrobePhoto.put("category_photo_id", new b.r.l.b_2.a_2("category_photo_id", "INTEGER", true, 0));
                final HashSet<b.r.l.b_2.b_3> _foreignKeysWardrobePhoto = new HashSet<b.r.l.b_2.b_3>(1);
                _foreignKeysWardrobePhoto.add(new b.r.l.b_2.b_3("Box", "CASCADE", "NO ACTION", Arrays.asList("box_id"), Arrays.asList("id")));
                final HashSet<b.r.l.b_2.d_2> _indicesWardrobePhoto = new HashSet<b.r.l.b_2.d_2>(1);
                _indicesWardrobePhoto.add(new b.r.l.b_2.d_2("index_Wardrobe_Photo_box_id", false, Arrays.asList("box_id")));
                final b.r.l.b_2 _infoWardrobePhoto = new b.r.l.b_2("Wardrobe_Photo", _columnsWardrobePhoto, _foreignKeysWardrobePhoto, _indicesWardrobePhoto);
                final b.r.l.b_2 _existingWardrobePhoto = b.r.l.b_2.a(_db, "Wardrobe_Photo");
                if (!_infoWardrobePhoto.equals(_existingWardrobePhoto)) {
                    throw new IllegalStateException("Migration didn't properly handle Wardrobe_Photo(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.wardrobe_photo.WardrobePhoto).\n"
                            + " Expected:\n" + _infoWardrobePhoto + "\n"
                            + " Found:\n" + _existingWardrobePhoto);
                }
                final HashMap<String, b.r.l.b_2.a_2> _columnsWardrobeReadyLooks = new HashMap<String, b.r.l.b_2.a_2>(4);
                _columnsWardrobeReadyLooks.put("id_table_rl", new b.r.l.b_2.a_2("id_table_rl", "INTEGER", true, 1));
                _columnsWardrobeReadyLooks.put("box_id", new b.r.l.b_2.a_2("box_id", "INTEGER", true, 0));
                _columnsWardrobeReadyLooks.put("path_url", new b.r.l.b_2.a_2("path_url", "TEXT", false, 0));
                _columnsWardrobeReadyLooks.put("category_look_id", new b.r.l.b_2.a_2("category_look_id", "INTEGER", true, 0));
                final HashSet<b.r.l.b_2.b_3> _foreignKeysWardrobeReadyLooks = new HashSet<b.r.l.b_2.b_3>(1);
                _foreignKeysWardrobeReadyLooks.add(new b.r.l.b_2.b_3("Box", "CASCADE", "NO ACTION", Arrays.asList("box_id"), Arrays.asList("id")));
                final HashSet<b.r.l.b_2.d_2> _indicesWardrobeReadyLooks = new HashSet<b.r.l.b_2.d_2>(1);
                _indicesWardrobeReadyLooks.add(new b.r.l.b_2.d_2("index_WardrobeReadyLooks_box_id", false, Arrays.asList("box_id")));
                final b.r.l.b_2 _infoWardrobeReadyLooks = new b.r.l.b_2("WardrobeReadyLooks", _columnsWardrobeReadyLooks, _foreignKeysWardrobeReadyLooks, _indicesWardrobeReadyLooks);
                final b.r.l.b_2 _existingWardrobeReadyLooks = b.r.l.b_2.a(_db, "WardrobeReadyLooks");
                if (!_infoWardrobeReadyLooks.equals(_existingWardrobeReadyLooks)) {
                    throw new IllegalStateException("Migration didn't properly handle WardrobeReadyLooks(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.kit.WardrobeReadyLooks).\n"
                            + " Expected:\n" + _infoWardrobeReadyLooks + "\n"
                            + " Found:\n" + _existingWardrobeReadyLooks);
                }
                final HashMap<String, b.r.l.b_2.a_2> _columnsItemFullKitWW = new HashMap<String, b.r.l.b_2.a_2>(3);
                _columnsItemFullKitWW.put("table_set_id", new b.r.l.b_2.a_2("table_set_id", "INTEGER", true, 1));
                _columnsItemFullKitWW.put("kit_looks_id", new b.r.l.b_2.a_2("kit_looks_id", "INTEGER", true, 0));
                _columnsItemFullKitWW.put("kit_wear_id", new b.r.l.b_2.a_2("kit_wear_id", "INTEGER", true, 0));
                // Two keys are expected, one per parent table, each with CASCADE on delete. Both
                // must be present, as in the CREATE statement, or the check below throws.
                final HashSet<b.r.l.b_2.b_3> _foreignKeysItemFullKitWW = new HashSet<b.r.l.b_2.b_3>(2);
                _foreignKeysItemFullKitWW.add(new b.r.l.b_2.b_3("Wardrobe_Wear", "CASCADE", "NO ACTION", Arrays.asList("kit_wear_id"), Arrays.asList("table_wear_id")));
                _foreignKeysItemFullKitWW.add(new b.r.l.b_2.b_3("WardrobeReadyLooks", "CASCADE", "NO ACTION", Arrays.asList("kit_looks_id"), Arrays.asList("id_table_rl")));
                final HashSet<b.r.l.b_2.d_2> _indicesItemFullKitWW = new HashSet<b.r.l.b_2.d_2>(2);
                _indicesItemFullKitWW.add(new b.r.l.b_2.d_2("index_ItemFullKitWW_kit_wear_id", false, Arrays.asList("kit_wear_id")));
                _indicesItemFullKitWW.add(new b.r.l.b_2.d_2("index_ItemFullKitWW_kit_looks_id", false, Arrays.asList("kit_looks_id")));
                final b.r.l.b_2 _infoItemFullKitWW = new b.r.l.b_2("ItemFullKitWW", _columnsItemFullKitWW, _foreignKeysItemFullKitWW, _indicesItemFullKitWW);
                final b.r.l.b_2 _existingItemFullKitWW = b.r.l.b_2.a(_db, "ItemFullKitWW");
                if (!_infoItemFullKitWW.equals(_existingItemFullKitWW)) {
                    throw new IllegalStateException("Migration didn't properly handle ItemFullKitWW(by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.wardrobe.kit.ItemFullKitWW).\n"
                            + " Expected:\n" + _infoItemFullKitWW + "\n"
                            + " Found:\n" + _existingItemFullKitWW);
                }
            }
        }, "0ea8d092f6bcbf3c70858d563625e11d", "fb9221451abbb04ca9caf8057c0de656");
        // The callback above reaches the result only through _openCallback. The object returned by
        // configuration.a.a(config) is handed back unchanged.
        final b.s.a.c_2.b_2.a_2 _builder = b.s.a.c_2.b_2.a(configuration.b);
        _builder.c(configuration.c);
        _builder.b(_openCallback);
        final b.s.a.c_2.b_2 config = _builder.a();
        return configuration.a.a(config);
    }

    /**
     * Double-checked lazy creation. The unlocked read keeps later calls cheap. The second null
     * test inside the lock stops two threads that both saw null from each building a BoxDao_Impl.
     * All five getters lock on this, so first-time creation in one waits for any other.
     */
    @Override
    public BoxDao getWardrobeLookDao() {
        if (_boxDao != null) {
            return _boxDao;
        } else {
            synchronized(this) {
                if(_boxDao == null) {
                    _boxDao = new BoxDao_Impl(this);
                }
                return _boxDao;
            }
        }
    }

    /**
     * Same double-checked pattern. At most one ItemFullKitDaoImpl is built per database object.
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
     * Same double-checked pattern. At most one ReadyLookDaoImpl is built per database object.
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
     * Same double-checked pattern. At most one PhotoDaoImpl is built per database object.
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
     * Same double-checked pattern. This getter returns the single WardrobeWearDaoImpl, built once
     * per database object.
     */
    @Override
    public WardrobeWearDao getEventDao() {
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
