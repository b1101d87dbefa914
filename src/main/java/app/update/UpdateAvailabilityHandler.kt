/*
 * Uses the update info either to resume an update already in progress or to offer a restart for an
 * update that has finished downloading.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.ralvolia.core.analytics.getAnalytics

public class UpdateAvailabilityHandler(
    public val checker: AppUpdateChecker,
) : Function1<AppUpdateInfo, Unit> {
    public override operator fun invoke(info: AppUpdateInfo) {
        val updateAvailability = info.updateAvailability()
        // 3: an update started by the app is already in progress
        if (updateAvailability == 3) {
            // The immediate flow (type 1) is started again; runCatching catches any exception,
            // which is reported to analytics instead of being thrown.
            val result: Result<Boolean> = runCatching {
                checker.updateManager.startUpdateFlowForResult(info, 1, checker.activity, 789)
            }
            val exception = result.exceptionOrNull()
            if (exception != null) {
                getAnalytics(checker.activity).reportException(exception)
            }
        } else if (info.installStatus() == 11) {
            checker.showRestartSnackbar()
        }
    }
}
