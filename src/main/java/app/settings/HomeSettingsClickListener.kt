/*
 * Handles a dialog button by opening the system home-app settings screen. If starting that screen
 * throws, a toast is shown instead.
 */
package app.settings

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import utils.showToast
import com.ralvolia.core.R
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.settings.SettingsActivity.LauncherSettingsFragment
import easy.launcher.settings.SettingsActivity.LauncherSettingsFragment.HomeSettingsLogger

class HomeSettingsClickListener(
    private val fragment: LauncherSettingsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        // runCatching catches any Throwable from startActivity, not only a missing activity.
        runCatching {
            fragment.startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
        }.onFailure {
            val ctx = fragment.requireActivity()
            ctx.showToast(R.string.toast_activity_not_found)
        }
        // Logged after both outcomes, whether or not the settings screen opened.
        fragment.getAnalytics().logEvent("leaving_app", HomeSettingsLogger)
    }
}
