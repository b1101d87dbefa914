/*
 * Install-state listener that UpdateInfoHandler registers before a flexible update starts; once
 * the download finishes, it asks the checker to show the restart snackbar.
 */
package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

public class InstallStateHandler(
    public val checker: AppUpdateChecker,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // 11: the update has been downloaded
        if (state.installStatus() == 11) {
            checker.showRestartSnackbar()
        }
    }
}
