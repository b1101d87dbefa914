/*
 * Runs a periodic background job that seeds Firebase Remote Config with defaults merged from
 * registered extensions, fetches and activates remote values, and notifies each extension when new
 * values were activated. Extensions live in a process-wide list in the companion object, filled by
 * enqueue or registerExtension, so a run sees only extensions registered in the same process
 * before it starts. enqueue also schedules the single named periodic request that drives doWork.
 */
package com.ralvolia.config

import android.content.Context
import androidx.annotation.Keep
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ralvolia.core.analytics.getAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import configupdate.ConfigUpdate
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import utils.isDebuggable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@HiltWorker
@Keep
class RemoteConfigWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {


    /**
     * putAll replaces existing keys, so on a duplicate key the extension registered last wins;
     * with no extensions the map is empty.
     */
    private fun getDefaultValuesMap(): Map<String, Any> {
        val defaults = HashMap<String, Any>()
        for (extension in sExtensions) {
            defaults.putAll(extension.defaultValues)
        }
        return defaults
    }

    override suspend fun doWork(): Result {
        var activated: Boolean
        Timber.d("doWork: ")
        try {
            // Defaults are set before fetching so keys absent from the remote config still
            // resolve; a failure in any awaited task jumps to the catch.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(getDefaultValuesMap()).await()
            // In debuggable builds the minimum fetch interval becomes 15 minutes (900 seconds) and
            // the fetch timeout 15 seconds.
            if (applicationContext.isDebuggable) {
                val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(15))
                    .setFetchTimeoutInSeconds(TimeUnit.SECONDS.toSeconds(15))
                    .build()
                FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(remoteConfigSettings).await()
            }
            // False when nothing new was activated; that case still ends in Result.success below,
            // only a failure ends in Result.retry.
            activated = FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
            Timber.d("doWork: activated = $activated")
            if (activated) {
                // An exception from any extension's onSuccess is caught below and turns the run
                // into a retry, so extensions already notified can be notified again on the next
                // attempt.
                for (extension in sExtensions) {
                    extension.onSuccess(ConfigUpdate.Success)
                }
                Timber.d("doWork: remote config updated")
            }
        } catch (ignored: Throwable) {
           // Any Throwable from Firebase or an extension returns retry, letting WorkManager
           // reschedule the run.
           return Result.retry()
        }
        return Result.success()
    }

    companion object {

        private const val TAG_REMOTE_CONFIG = "RemoteConfig"
        /**
         * Membership checks use each extension's equals, so an extension equal to one already
         * listed is not added again.
         */
        private val sExtensions: MutableList<RemoteConfigExtension> = CopyOnWriteArrayList()

        @JvmStatic
        fun enqueue(context: Context, vararg extensions: RemoteConfigExtension) {
            try {
                if (extensions.isNotEmpty()) {
                    for (extension in extensions) {
                        if (!sExtensions.contains(extension)) {
                            sExtensions.add(extension)
                        }
                    }
                }

                // With KEEP, if periodic work named "RemoteConfig" already exists the new 4-hour
                // request is dropped and the existing schedule continues, though the extensions
                // above are still added; runs need a connected network.
                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(
                        TAG_REMOTE_CONFIG,
                        ExistingPeriodicWorkPolicy.KEEP,
                        PeriodicWorkRequest.Builder(
                            RemoteConfigWorker::class.java,
                            4,
                            TimeUnit.HOURS
                        )
                            .setConstraints(
                                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                                    .setRequiresBatteryNotLow(false)
                                    .setRequiresStorageNotLow(false)
                                    .setRequiresCharging(false)
                                    .setRequiresDeviceIdle(false)
                                    .build()
                            )
                            .build()
                    )
            } catch (e: Exception) {
                Timber.e(
                    "enqueue: error enqueuing remote config work, %s",
                    e.message
                )
                // Failures are logged and reported, not rethrown, so callers never see an
                // exception from enqueue.
                context.getAnalytics().reportException(e)
            }
        }

        @JvmStatic
        fun registerExtension(extension: RemoteConfigExtension) {
            // Adds the extension without scheduling anything; it only takes effect in runs of work
            // that enqueue scheduled.
            if (!sExtensions.contains(extension)) {
                sExtensions.add(extension)
            }
        }
    }
}
