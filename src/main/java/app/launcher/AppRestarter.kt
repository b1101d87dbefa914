package app.launcher

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.activity2.ActivityStarter
import app.intent.flags.addClearTaskFlags
import logging.Logger2

/**
 * A utility component for restarting the application.
 */
object AppRestarter {

    /**
     * Restarts the application by starting its launch intent with clear-task flags, then
     * finishing the activity and exiting the process. If the launch fails, the error is logged
     * and the process keeps running.
     *
     * @param activity The activity from which the restart is initiated. This is used to get the
     *                 package manager and context.
     */
    fun restartApplication(activity: Activity) {
        val packageManager: PackageManager = activity.packageManager
        // Throws NullPointerException if this package has no launch intent.
        val intent: Intent = packageManager.getLaunchIntentForPackage(activity.getPackageName())!!
        intent.addClearTaskFlags()

        // The process exits only after the new launch has started. If it exited on failure, the
        // app would close with nothing to reopen it.
        val error = ActivityStarter.start(activity, intent).exceptionOrNull()
        if (error != null) {
            Logger2.appLogger.e(error, "restartApplication: ${error.message}")
        } else {
            activity.finish()
            // Ends the process so the new launch rebuilds all in-memory state from scratch.
            Runtime.getRuntime().exit(0)
        }
    }
}
