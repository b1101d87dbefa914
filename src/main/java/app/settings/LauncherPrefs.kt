/*
 * Launcher settings built on PrefsWriter: reads the workspace MRU mode, decides whether the
 * lock-screen search bar is on, and stores the current temperature with a timestamp. Instances
 * come from FACTORY, which LauncherPrefsAccess wraps.
 */
package app.settings

import easy.launcher.R
import android.content.Context
import prefs.PrefsWriter
import com.ralvolia.core.analytics.getAnalytics
import com.google.gson.Gson
import app.mru.store.MruMode
import app.util.SynchronizedLazy

/**
 * Launcher specific settings
 */
class LauncherPrefs (private val context: Context) : PrefsWriter(context) {

    val defaultWidgetTransparency = context.resources.getInteger(R.integer.workspace_widget_transparency)

    /**
     * A missing value, a null, or a name that no longer matches a constant (valueOf throws) all
     * fall back to MOST_RECENTLY_USED.
     */
    fun getWorkspaceMode(): MruMode {
        return sharedPreferences
            .getString("workspace_mru_mode", MruMode.MOST_RECENTLY_USED.name)
            .let {
                runCatching {
                    MruMode.valueOf(it!!)
                }.getOrNull() ?: MruMode.MOST_RECENTLY_USED
            }
    }

    fun isSearchBarOnLockscreenEnabled(): Boolean {
        val prefName = "notifications_search_bar_on_lockscreen"
        val dateAdded = getLong("$prefName.last_modified")
        // A last-modified value of 0 means the pref was never set. In that case, user_class is
        // parsed as an integer, a missing or non-numeric value becomes 0, and only values at or
        // above the constant turn the bar off.
        return if (dateAdded == 0L) {
            // Not set yet: decide by the user class date
            val firstInstalled = context.getAnalytics().getString("user_class", "19700101")?.toIntOrNull() ?: 0
            (firstInstalled < "20240327".toInt())
        } else {
            // The pref was already set before so just check if it's enabled or not
            getBoolean(prefName, true)
        }
    }

    /**
     * Gson writes the Pair by its fields, for example 21 becomes {"first":<millis>,"second":21}.
     */
    fun saveCurrentTemperature(temp: Int) {
        putString("current_temperature",
            Gson().toJson(Pair(System.currentTimeMillis(), temp)))
    }

    class LauncherPrefsFactory : SynchronizedLazy<LauncherPrefs, Context>(::LauncherPrefs)

    companion object {
        @JvmField
        val FACTORY = LauncherPrefsFactory()
    }
}
