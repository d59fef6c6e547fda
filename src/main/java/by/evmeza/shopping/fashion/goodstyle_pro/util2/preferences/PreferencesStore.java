/*
 * Wraps one private SharedPreferences file with typed getters and setters for boolean and int
 * values keyed by title.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Сохранение настроек приложения средствами SharedPreferences
 */
public class PreferencesStore
{
    private SharedPreferences prefs;

    public PreferencesStore(Context context)
    {
        // MODE_PRIVATE limits the file to this app, and every instance opens the same named file
        // whatever Context it gets.
        prefs = context.getSharedPreferences("biz.yourstyle.ui.activity.PRESENTATION_SHARED_BASE", Context.MODE_PRIVATE);
    }

    public synchronized boolean getBoolean(String title, boolean defaultValue) {
        return prefs.getBoolean(title, defaultValue);  }

    public synchronized int getInt(String title, int defaultValue) {
        return prefs.getInt(title, defaultValue);      }

    public void putBoolean(String title, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(title, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // process kill right after may lose the write.
        editor.apply();                }

    public synchronized void putInt(String title, int value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(title, value);
        editor.apply();
    }
}
