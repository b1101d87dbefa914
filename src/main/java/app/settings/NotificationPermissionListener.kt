/*
 * Reacts to changes of boolean notification preferences. When a preference is switched on, it
 * checks that notifications are enabled and, on API 33 and above, that POST_NOTIFICATIONS is
 * granted. If either check fails there, it launches the fragment's permission request and logs an
 * analytics event. For the search-bar key it also refreshes the search-bar notification, whatever
 * the new value. The change is always accepted.
 */
package app.settings

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.preference.Preference
import permissions.hasPermission
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.settings.SettingsActivity.LauncherSettingsFragment
import search.SearchBarNotifier

class NotificationPermissionListener(
    private val fragment: LauncherSettingsFragment
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, o: Any?): Boolean {

        // The cast throws for a null or non-Boolean value, so this listener fits only boolean
        // preferences. Switching off skips the permission checks.
        if (o as Boolean) {
            val ctx = fragment.requireActivity()
            // Check if notification is enabled
            val notificationEnabled = NotificationManagerCompat.from(ctx).areNotificationsEnabled()

            // check if notification is granted
            val notificationGranted = (
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ctx.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
                    )

            // Below API 33 no request is made even when notifications are off, since the runtime
            // permission exists only from API 33. For example, API 32 with notifications off gives
            // no prompt, while API 34 with notifications enabled but not granted gives a prompt.
            if (
                !(notificationEnabled && notificationGranted) &&
                // Launch notification permission request when there is need
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ) {
                fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                // track analytics
                fragment.getAnalytics().logEvent("notification_permission_prompted", emptyMap())
            }
        }
        if (preference.key == "notifications_search_bar_enabled") {
            // Posted, so that the notification is built (or removed) after the new value is stored.
            val appContext = preference.context.applicationContext
            Handler(Looper.getMainLooper()).post { SearchBarNotifier.notifyChanged(appContext) }
        }

        // Returning true lets the preference store the new value; the permission result does not
        // veto it.
        return true
    }
}
