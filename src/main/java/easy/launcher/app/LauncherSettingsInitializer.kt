/*
 * Runs once at app startup through androidx.startup: it fills unset preferences with their
 * defaults, schedules the background work those settings govern, and hands back the launcher
 * preferences as the initializer's result.
 */
package easy.launcher.app

import android.content.Context
import androidx.annotation.Keep
import androidx.preference.PreferenceManager
import androidx.startup.Initializer
import app.settings.LauncherPrefs
import app.settings.LauncherPrefsAccess
import com.ralvolia.config.RemoteConfigWorker
import com.ralvolia.core.common.WorkManagerInitializer
import easy.launcher.R
import easy.launcher.weather.work.CurrentConditionsNotificationWorker
import easy.launcher.weather.work.CurrentTemperatureWorker
import search.SearchBarNotifier

@Keep
class LauncherSettingsInitializer : Initializer<LauncherPrefs> {
    override fun create(context: Context): LauncherPrefs {
        // With readAgain false, defaults are written only the first time, so values the user has
        // changed are kept.
        PreferenceManager.setDefaultValues(
            context.applicationContext,
            R.xml.launcher_preferences,
            false
        )
        // The work the settings govern, scheduled once per process start: current-conditions
        // notifications, the current temperature, the search bar notification, remote config.
        CurrentConditionsNotificationWorker.Scheduler.enqueue(context)
        CurrentTemperatureWorker.Scheduler.enqueue(context)
        SearchBarNotifier.notifyChanged(context)
        RemoteConfigWorker.enqueue(context)
        // The startup library caches this result for later lookups of the initializer.
        return LauncherPrefsAccess.getLauncherPrefs(context.applicationContext)
    }

    /**
     * WorkManager must be initialized first, since create enqueues workers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(WorkManagerInitializer::class.java)
}
