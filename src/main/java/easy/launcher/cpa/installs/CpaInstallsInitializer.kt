/*
 * At app startup, registers a runtime receiver for package installs and schedules the periodic
 * sweep of pending CPA installs. WorkManager's initializer is declared as a dependency, so
 * WorkManager is ready before Scheduler.enqueue is called.
 */
package easy.launcher.cpa.installs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.annotation.Keep
import androidx.startup.Initializer
import com.ralvolia.core.common.WorkManagerInitializer

@SuppressLint("LogNotTimber")
@Keep
class CpaInstallsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Log.d(TAG, "create: ")
        context.registerReceiver(PackageAddedReceiver(), IntentFilter().apply {
            addAction("android.intent.action.PACKAGE_ADDED")
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("package")
        })
        // A null package name selects the periodic sweep, not a one-time check.
        CpaInstallsWorker.Scheduler.enqueue(context, null)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(WorkManagerInitializer::class.java)
    }

    companion object {
        private const val TAG = "CpaInstallsInitializer"
    }
}
