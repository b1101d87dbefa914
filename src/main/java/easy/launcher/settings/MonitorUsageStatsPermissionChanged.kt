package easy.launcher.settings

import com.ralvolia.core.analytics.analytics
import kotlinx.coroutines.delay
import logging.Logger2
import usage.UsageAccess

/**
 * Polls every 750 ms while pendingFlag is true. On a grant it reopens settings and returns early,
 * so analytics run only when pendingFlag is cleared elsewhere.
 */
suspend fun SettingsActivity.LauncherSettingsFragment.monitorUsageStatsPermissionChanged() {

    pendingFlag = true

    // poll until the permission is granted or monitoring is cancelled
    while (pendingFlag) {

        Logger2.appLogger.log("monitorUsageStatsPermissionChanged: waiting for usage stats")
        delay(750) // wait for 750ms before checking

        // check if permission granted
        if (UsageAccess.get(requireActivity()).isAvailable) {

            // usage stats granted, mark request as not pending
            pendingFlag = false

            SettingsActivity.SettingsNavigator.startSettings(requireActivity(), null)

            return
        }
    }

    val allowed = UsageAccess.get(requireActivity()).isAvailable

    Logger2.appLogger.log("monitorUsageStatsPermissionChanged: usage stats granted = $allowed")

    analytics.logEvent(if (allowed) "permission_granted" else "permission_denied") {

        // This yields "PACKAGE_USAGE_STATS", without the "android.permission." prefix.
        put("permission", android.Manifest.permission.PACKAGE_USAGE_STATS.substringAfterLast('.'))
    }
}
