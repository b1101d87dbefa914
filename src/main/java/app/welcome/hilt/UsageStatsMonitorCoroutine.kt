/*
 * Suspends on the permissions fragment while usage access is pending. The fragment's
 * awaitingResult flag is the shared stop signal, and the result is logged as an analytics event.
 */
package app.welcome.hilt

import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.welcome.AppPermissionsFragment
import kotlinx.coroutines.delay
import logging.Logger
import usage.UsageAccess

// Polls every 750 ms until usage access is granted or monitoring is stopped, then reports the result.
internal suspend fun AppPermissionsFragment.startMonitoringUsageStats() {
    val fragment = this
    // Clearing this flag elsewhere ends the loop, which only notices after the current 750 ms
    // wait.
    fragment.awaitingResult = true
    while (fragment.awaitingResult) {
        Logger.log("startMonitoringUsageStats: waiting for usage stats")
        delay(750L)
        if (UsageAccess.get(requireActivity()).isAvailable) {
            fragment.awaitingResult = false
            fragment.delegate.onShow()
        }
    }

    // Checked again because the loop can also end through the flag without access, which logs
    // permission_denied.
    val granted = UsageAccess.get(requireActivity()).isAvailable
    Logger.log("startMonitoringUsageStats: usage stats granted = $granted")
    val eventlogger = fragment.getAnalytics()
    val eventName = if (granted) "permission_granted" else "permission_denied"
    val eventDetails = UsageStatsEventLogger
    eventlogger.logEvent(eventName, eventDetails)
}
