package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

/**
 * Reads and writes the app's shared preferences: the default store, which the settings screens
 * write as well, so a key written through any accessor is read back through any other.
 */
public class PrefsWriter {

    private final SharedPreferences preferences;

    public PrefsWriter(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Nullable
    public String getString(String key, @Nullable String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /** 0 when the key was never written. */
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putString(String key, @Nullable String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** Marks key as done; getBoolean(key, false) is true from then on. */
    public void setFlag(String key) {
        putBoolean(key, true);
    }

    public static void putString(PrefsWriter prefs, String key, @Nullable String value) {
        prefs.putString(key, value);
    }

    public static void putLong(PrefsWriter prefs, String key, long value) {
        prefs.putLong(key, value);
    }

    public static void setFlag(PrefsWriter prefs, String key) {
        prefs.setFlag(key);
    }

    /** Remembers the package chosen for key, e.g. the app that opens the clock. */
    public static void savePackageName(PrefsWriter prefs, String key, String packageName) {
        prefs.putString(key, packageName);
    }
}
