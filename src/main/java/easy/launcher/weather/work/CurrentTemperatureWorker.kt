package easy.launcher.weather.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.location.LocationService
import app.settings.LauncherPrefsAccess
import app.weather.WeatherService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import logging.Logger
import search.SearchBarNotifier

/**
 * Stores the current temperature at the device's location for the search bar notification, whose
 * status bar icon shows it, and has the notification rebuilt. Without a location or a weather
 * response it retries.
 */
@HiltWorker
class CurrentTemperatureWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val locationService: LocationService,
    val weatherService: WeatherService,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger.log("doWork: ")
        val currentLocation = locationService.getCurrentLocation2()
        val lat = currentLocation?.latitude
        val lng = currentLocation?.longitude
        if (lat == null || lng == null) return Result.retry()
        val currentTemp = weatherService.getCurrentByCoords(lat, lng)?.second?.main?.temp?.roundToInt()
            ?: return Result.retry()
        LauncherPrefsAccess.getLauncherPrefs(applicationContext).saveCurrentTemperature(currentTemp)
        SearchBarNotifier.notifyChanged(applicationContext)
        return Result.success()
    }

    object Scheduler {
        /** Hourly, as the search bar notification uses a stored temperature for an hour. */
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "current_temperature",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<CurrentTemperatureWorker>(1, TimeUnit.HOURS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        }
    }
}
