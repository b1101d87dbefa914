/*
 * Records CPA offer installs: for each matching stored offer row it logs an analytics event and
 * writes the row back with an install time. A one-time run carries a package name and checks just
 * that row. A periodic run, every six hours, checks every pending row against the installed
 * packages. Scheduler chooses between the two by whether a package name is given, and its
 * constraints require nothing, so runs also happen offline and on battery. The Room database
 * supplies the one DAO used by both paths.
 */
package easy.launcher.cpa.installs

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ralvolia.core.analytics.analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.cpa.data.CpaInstallEntity
import logging.Logger2
import packages.PackageVerifier
import app.analytics2.EventParamsLambda
import java.util.concurrent.TimeUnit

@HiltWorker
class CpaInstallsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    cpaInstallsDatabase: CpaInstallsDatabase,
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Taken once at construction and shared by doWork and recordInstall.
     */
    val dao = cpaInstallsDatabase.getDao()

    /**
     * Returns success on every path, so WorkManager does not retry, and rows whose package is not
     * installed are left unchanged.
     */
    override suspend fun doWork(): Result {
        val packageName = inputData.getString("package_name")
        Logger2.instance.log("doWork: $packageName")
        // An empty string is treated like a missing name and falls through to the full sweep.
        if (!packageName.isNullOrEmpty()) {
            val p = dao.findByPackageName(packageName)
            // If no row matches the package, the run ends without logging or writing anything.
            if (p != null) {
                recordInstall(p)
            }
        } else {
            dao.getPendingInstalls().forEach {
                if (PackageVerifier.isPackageInstalled(applicationContext, it.packageName)) {
                    recordInstall(it)
                }
            }
        }
        return Result.success()
    }

    suspend fun recordInstall(p: CpaInstallEntity) {
        // The event is logged before the row is written, so a failing insert comes after the event
        // was already logged.
        applicationContext.analytics().logEvent("cpa_offer_installed", EventParamsLambda(p))
        // The copy keeps id, clickMs and packageName and puts the current time in the third
        // argument.
        dao.insert(
            CpaInstallEntity(
                p.id,
                p.clickMs,
                System.currentTimeMillis(),
                packageName = p.packageName
            )
        )
    }

    object Scheduler {
        // With a package name only that package is checked, shortly after install; otherwise all pending installs.
        fun enqueue(context: Context, packageName: String?) {
            // Null and empty names both take the periodic path.
            if (packageName.orEmpty().isNotEmpty()) {
                WorkManager.getInstance(context).enqueue(
                    OneTimeWorkRequestBuilder<CpaInstallsWorker>()
                        .setInitialDelay(10, TimeUnit.SECONDS)
                        .setInputData(workDataOf("package_name" to packageName))
                        .build()
                )
                return
            }
            // There is only one periodic request under this name. Each call without a package
            // name cancels and re-enqueues it to sweep all pending installs.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "CpaInstalls",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                PeriodicWorkRequestBuilder<CpaInstallsWorker>(6, TimeUnit.HOURS).apply {
                    if (packageName.orEmpty().isNotEmpty()) {
                        setInitialDelay(10, TimeUnit.SECONDS)
                        setInputData(
                            workDataOf(
                                "package_name" to packageName,
                            )
                        )
                    } else {
                        // Sweeps start about one minute after enqueue and then repeat at the
                        // six-hour interval.
                        setInitialDelay(1, TimeUnit.MINUTES)
                    }
                }
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                            .setRequiresCharging(false)
                            .setRequiresDeviceIdle(false)
                            .setRequiresBatteryNotLow(false)
                            .setRequiresStorageNotLow(false)
                            .build()
                    ).build()
            )
        }
    }
}
