/*
 * Reports whether hidden apps are locked. The use-password flag must be on and the stored password
 * must be exactly four characters long; a missing password counts as unlocked.
 */
package app.hidden

import android.content.Context
import app.settings.LauncherPrefsAccess

object HiddenAppsLock {

	@JvmStatic
	fun isLockEnabled(context: Context): Boolean {
		return LauncherPrefsAccess.getLauncherPrefs(context)
			.getBoolean("pref_hidden_apps_use_password", false)
			&& LauncherPrefsAccess.getLauncherPrefs(context)
			.sharedPreferences
			.getString("pref_hidden_apps_password", "")
			?.length == 4
	}

}
