package app.update

import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import prefs.PrefsWriter
import prefs.PreferencesProvider

public class AppUpdateChecker(
    public val activity: FragmentActivity,
) {
    public val updateManager: AppUpdateManager =  AppUpdateManagerFactory.create(this.activity)

    public val listener:  InstallStateHandler =  InstallStateHandler(this as AppUpdateChecker)

    /**
     * An [InstallStateUpdatedListener] notified of install state changes while an update is being downloaded.
     *
     * It calls [showRestartSnackbar] once the update has been downloaded.
     */
    
    /**
     * Checks for an app update at most once per day.
     *
     * If an update is available, this starts the immediate or the flexible update flow
     * depending on its priority, its staleness and the update types that are allowed.
     *
     * @see UpdateInfoHandler
     */
    public fun checkForUpdate() {
        // The timestamp is written before the request, so a failed or unanswered check is not
        // retried until the next local day.
        if (!DateUtils.isToday(PreferencesProvider.getInstance(this.activity).getLong("last_app_update_check"))) {
            PrefsWriter.putLong(
                PreferencesProvider.getInstance(this.activity),
                "last_app_update_check",
                System.currentTimeMillis(),
            )
            val appUpdateInfo: Task<AppUpdateInfo> = this.updateManager.getAppUpdateInfo()
            // Only success is handled; a failed task starts no flow and logs nothing.
            appUpdateInfo.addOnSuccessListener(UpdateFlowSuccessListener(UpdateInfoHandler(this)))
        }
    }

    /**
     * Unregisters [listener] and displays an indefinite [Snackbar] with following details:
     *
     * - Message: An update has just been downloaded.
     * - Action: RESTART.
     */
    public fun showRestartSnackbar() {
        val installListener: InstallStateUpdatedListener = this.listener
        // Unregistering first stops repeated "downloaded" states from stacking more snackbars.
        this.updateManager.unregisterListener(installListener)
        val snack: Snackbar = Snackbar.make(
            this.activity.findViewById<View>(android.R.id.content),
            "An update has just been downloaded.",
            -2,
        )
        // RESTART installs the downloaded update, which restarts the app.
        snack.setAction("RESTART") { updateManager.completeUpdate() }
        snack.show()
    }
}
