/*
 * Wraps one private SharedPreferences file, opened by the two-argument constructor or by open, so
 * callers can read strings and write or clear them with an immediate commit.
 */
package allero.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference 简易工具类
 */
public class PrefsHelper {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsHelper open(Context context,String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
        return this;
    }

    public PrefsHelper(Context context,String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * Leaves prefs and editor null, so open must be called before put, clearAll or getString.
     */
    public PrefsHelper() {
    }

    public void put(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously, so each put blocks until the value is saved.
        editor.commit();
    }

    public void clearAll() {
        editor.clear();
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

}
