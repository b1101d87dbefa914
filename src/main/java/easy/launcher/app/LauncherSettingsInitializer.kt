package easy.launcher.app

import android.content.Context
import androidx.annotation.Keep
import androidx.preference.PreferenceManager
import androidx.startup.Initializer
import app.settings.LauncherPrefs
import app.settings.LauncherPrefsAccess
import easy.launcher.R

@Keep
class LauncherSettingsInitializer : Initializer<LauncherPrefs> {
    override fun create(context: Context): LauncherPrefs {
        // With false, defaults are applied only if they were never applied before, so values the
        // user already changed are kept.
        PreferenceManager.setDefaultValues(
            context.applicationContext,
            R.xml.launcher_preferences,
            false
        )
        return LauncherPrefsAccess.getLauncherPrefs(context.applicationContext)
    }

    /**
     * Depends on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
