package prefs

import android.content.Context

/**
 * The app-wide accessor of the shared preferences. Android keeps one SharedPreferences per file,
 * so every instance reads and writes the same store.
 */
class PreferencesProvider private constructor(context: Context) : PrefsWriter(context) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context): PreferencesProvider = PreferencesProvider(context)
    }
}

/** The app's shared preferences, as reached from any context. */
val Context.prefs: PrefsWriter
    get() = PreferencesProvider.getInstance(this)
