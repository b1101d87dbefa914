/*
 * Logs a completion event and marks the tracker entry done when invoked. It then pads the all-apps
 * app bar's top by the current system-bar top inset.
 */
package app.actions

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.Launcher
import spotlight.SpotlightTracker

class AllAppsInsetsApplier(val launcher: Launcher) : () -> Unit {
    override fun invoke() {
        launcher.getAnalytics().logEvent("spotlight_complete") {}
        SpotlightTracker.markCompleted(launcher, "launcher")
        // Insets are read once per call, so later inset changes do not update the padding until
        // the action runs again.
        val insets =
            WindowInsetsCompat.toWindowInsetsCompat(launcher.binding.root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
        launcher.binding.allApps.binding.allAppsAppBar.updatePadding(
            top = insets.top
        )
    }
}
