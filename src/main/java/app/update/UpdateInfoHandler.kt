/*
 * Picks the update flow once update info arrives: immediate for high-priority or stale updates,
 * flexible otherwise, and logs which one began.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.ralvolia.core.analytics.getAnalytics

public class UpdateInfoHandler(
    public val checker: AppUpdateChecker,
) : Function1<AppUpdateInfo, Unit> {
    override fun invoke(info: AppUpdateInfo) {
        // 2: an update is available
        if (info.updateAvailability() == 2) {
            val updatePriority = info.updatePriority()
            // A missing staleness becomes -1, so only the priority can force an immediate update;
            // priority 2 with 10 stale days goes immediate, while priority 2 with no staleness
            // falls through to flexible.
            val staleness: Int = info.clientVersionStalenessDays() ?: -1
            // Type 1 is an immediate update, type 0 a flexible one
            if ((updatePriority >= 4 || staleness >= 7) && info.isUpdateTypeAllowed(1)) {
                checker.updateManager.startUpdateFlowForResult(info, 1, checker.activity, 789)
                getAnalytics(checker.activity)
                    .logEvent("app_update_started", ImmediateEventParams)
            } else if (info.isUpdateTypeAllowed(0)) {
                // The listener is registered first so that InstallStateHandler sees the finished
                // download.
                checker.updateManager.registerListener(checker.listener)
                checker.updateManager.startUpdateFlowForResult(info, 0, checker.activity, 789)
                getAnalytics(checker.activity)
                    .logEvent("app_update_started", FlexibleEventParams)
            }
        }
    }
}
