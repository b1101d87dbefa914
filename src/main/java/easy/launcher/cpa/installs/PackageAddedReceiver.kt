/*
 * Turns each package-added broadcast into a one-time install check for that package.
 */
package easy.launcher.cpa.installs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger2

/**
 * A [BroadcastReceiver] to receive package added intents.
 */
class PackageAddedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger2.instance.log("onReceive: ${intent.action}, ${intent.data}")
        // For a package: URI the scheme-specific part is the package name, and with no data
        // nothing is scheduled.
        intent.data?.schemeSpecificPart?.let { packageName ->
            CpaInstallsWorker.Scheduler.enqueue(context, packageName)
        }
    }
}
