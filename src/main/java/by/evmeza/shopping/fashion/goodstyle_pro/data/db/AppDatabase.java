/*
 * Keeps one shared Room database, GOOD_STYLE_DATABASE, and exposes its five DAOs through abstract
 * getters that the concrete class built by Room implements.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.EventDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ItemFullKitDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.PhotoDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ReadyLookDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.WardrobeLookDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Cached database; null until the first getInstance call.
     */
    private static AppDatabase instance;

    /**
     * allowMainThreadQueries lets DAO calls run on any thread, including the UI thread, where Room
     * would otherwise reject them.
     */
    private static AppDatabase buildDatabase(final Context context) {
        return Room.databaseBuilder(context,
                AppDatabase.class,
                "GOOD_STYLE_DATABASE")
                .allowMainThreadQueries()
                .build();
    }

    public static AppDatabase getInstance(final Context context) {
        // Only the first call builds the database; later calls ignore their context and return the
        // cached one.
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    public abstract WardrobeLookDao getWardrobeLookDao();

    public abstract ItemFullKitDao getItemFullKitDao();

    public abstract ReadyLookDao getReadyLookDao();

    public abstract PhotoDao getPhotoDao();

    public abstract EventDao getEventDao();

}
