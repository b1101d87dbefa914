package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Reads and writes the app's shared preferences: the default store, which the settings screens
 * write as well, so a key written through any accessor is read back through any other.
 */
open class PrefsWriter(context: Context) {

    val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /** A new editor on the store; the caller applies or commits it. */
    val editor: SharedPreferences.Editor
        get() = sharedPreferences.edit()

    fun getString(key: String, defValue: String?): String? = sharedPreferences.getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    /** 0 when the key was never written. */
    fun getLong(key: String): Long = sharedPreferences.getLong(key, 0L)

    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun putLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    /** With commit the value is on disk when this returns, as before the process is killed. */
    fun setInt(value: Int, key: String, commit: Boolean = false) {
        val edit = sharedPreferences.edit().putInt(key, value)
        if (commit) edit.commit() else edit.apply()
    }

    /** Marks key as done; getBoolean(key, false) is true from then on. */
    fun setFlag(key: String) = putBoolean(key, true)

    companion object {
        @JvmStatic
        fun putString(prefs: PrefsWriter, key: String, value: String?) = prefs.putString(key, value)

        @JvmStatic
        fun putLong(prefs: PrefsWriter, key: String, value: Long) = prefs.putLong(key, value)

        @JvmStatic
        fun setFlag(prefs: PrefsWriter, key: String) = prefs.setFlag(key)

        /** Remembers the package chosen for key, e.g. the app that opens the clock. */
        @JvmStatic
        fun savePackageName(prefs: PrefsWriter, key: String, packageName: String) = prefs.putString(key, packageName)
    }
}
