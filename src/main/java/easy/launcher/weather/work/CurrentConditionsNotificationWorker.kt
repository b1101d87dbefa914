/*
 * Posts a low-importance weather notification whose wording depends on the hour, from a periodic
 * WorkManager job. doWork runs a series of gates: the launcher setting, a 10-minute throttle
 * stored in prefs, the hour windows, and notification permission. It then calls
 * createNotification, which fetches the location and a one-call weather response, caches the
 * rounded current temperature, and passes both to buildNotification. buildNotification picks the
 * morning, afternoon or evening text and wraps it in a NotificationCompat on the
 * "current_conditions" channel. Every post and cancel uses tag "current_conditions" with id 8888,
 * so a new post replaces the old one. Scheduler enqueues the single unique periodic request.
 */
package easy.launcher.weather.work

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.activity2.StringExt
import app.location.LocationService
import app.settings.LauncherPrefsAccess
import app.weather.WeatherService
import com.ralvolia.api.location.model.LocationResult
import com.ralvolia.api.weather.model.OneCall
import coroutines.dpToPx
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import easy.launcher.R
import easy.launcher.notification.NotificationTrampoline
import easy.launcher.weather.WeatherMainActivity
import format.TextFormatter
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import logging.Logger
import prefs.prefs
import search.SearchBarNotifier
import utils.isDebuggable
import permissions.hasPermission

/**
 * WorkManager supplies the context and parameters through assisted injection, and Hilt supplies
 * the location and weather services.
 */
@HiltWorker
class CurrentConditionsNotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val locationService: LocationService,
    val weatherService: WeatherService,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Holds only the parts that vary by time of day; buildNotification adds the channel, the
     * intents and the fixed flags around it.
     */
    data class NotificationTemplate(
        @DrawableRes val iconResId: Int,
        val contentTitle: String,
        val contentText: String
    )

    /**
     * Returns retry when throttled or outside every hour window, so WorkManager runs it again
     * after the backoff set in Scheduler. Returns failure when permission is missing,
     * notifications are blocked, or no notification could be built.
     */
    override suspend fun doWork(): Result {
        Logger.log("doWork: ")
        val launcherPrefs = LauncherPrefsAccess.getLauncherPrefs(applicationContext)
        /**
         * Defaults to true, so a missing setting counts as enabled.
         */
        val enabled = launcherPrefs.getBoolean("notifications_current_conditions_enabled", true)
        if (!enabled) {
            Logger.log("doWork: user disabled current conditions notification")
            // Uses the same tag and id as the notify call below, so turning the setting off also
            // removes a notification already shown.
            NotificationManagerCompat.from(applicationContext).cancel("current_conditions", 8888)
            return Result.success()
        }

        /**
         * Comes from the request's input data set in Scheduler.enqueue. It skips only the
         * throttle, not the hour or permission checks.
         */
        val forceRun = inputData.getBoolean("force", false)
        val prefs = applicationContext.prefs
        val currentTime = System.currentTimeMillis()
        val lastNotified = prefs.getLong("current_conditions_last_notified")
        val lastNotifiedDelta = currentTime - lastNotified
        /**
         * Example: last post at 12:00:00 and now 12:06:00 gives a delta of 360000, which is below
         * 600000, so the run retries. A clock moved backwards gives a negative delta and also
         * retries.
         */
        if (lastNotifiedDelta < NOTIFY_INTERVAL_MILLIS && !forceRun) {
            // wait at least 10 minutes before notifying again
            Logger.log("doWork: notifying too frequently, retrying")
            return Result.retry()
        }

        /**
         * HOUR_OF_DAY is 0–23 in the default time zone. Hours 11, 17, 23 and 0–5 fall in no range
         * and lead to retry.
         */
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        val inMorningTime = currentHour in MORNING_RANGE
        val inAfternoonTime = currentHour in AFTERNOON_RANGE
        val inEveningTime = currentHour in EVENING_RANGE

        /**
         * Only filters on the hour; buildNotification reads the clock again and chooses the
         * template itself.
         */
        when {
            inMorningTime -> { /* no-op */ }
            inAfternoonTime -> { /* no-op */ }
            inEveningTime -> { /* no-op */ }
            else -> {
                Logger.log("doWork: not in notification range, retrying")
                return Result.retry()
            }
        }

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        /**
         * POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip this
         * check.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permitted = applicationContext.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
            if (!permitted) {
                Logger.log("doWork: missing notification permission")
                return Result.failure()
            }
        }
        /**
         * Catches an app-level block by the user on every API level.
         */
        if (!notificationManager.areNotificationsEnabled()) {
            Logger.log("doWork: notifications disabled")
            return Result.failure()
        }

        /**
         * A null value means no location, no weather response or an incomplete template. It is
         * handled like an exception, and then the error is null and the log says "unknown error".
         */
        val result = createNotification()
        val notification = result.getOrNull()
        if (notification != null) {
            val channelId = "current_conditions"
            // The channel id must match the one passed to NotificationCompat.Builder in
            // buildNotification. Low importance plus null sound keeps the post silent.
            val channel = NotificationChannelCompat
                .Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .apply {
                    setName(applicationContext.getString(R.string.notification_channel_weather_default_name))
                    setShowBadge(false)
                    setSound(null, null)
                    setLightsEnabled(false)
                }
                .build()
            notificationManager.createNotificationChannel(channel)
            notificationManager.notify(channelId, 8888, notification)
            // The time is stored only after a successful post, so failed or skipped runs never
            // start the throttle.
            val lastNotified = System.currentTimeMillis()
            applicationContext.prefs.putLong("current_conditions_last_notified", lastNotified)
            return Result.success()
        } else {
            val error = result.exceptionOrNull()
            val errorMessage = error?.message ?: "unknown error"
            Logger.logError(error, "doWork: failed to create notification, $errorMessage")
            return Result.failure()
        }
    }

    /**
     * runCatching turns exceptions from the location and weather calls into a failed Result, which
     * doWork logs.
     */
    suspend fun createNotification(): kotlin.Result<Notification?> {
        return runCatching {
                val currentLocation = locationService.getCurrentLocation2()
                val lat = currentLocation?.latitude
                val lng = currentLocation?.longitude
                // Latitude and longitude are nullable on their own, so each one is checked along
                // with the result.
                if (currentLocation == null || lat == null || lng == null)
                    return@runCatching null
                val response = weatherService.getOneCall(lat, lng, "current_location", true, false, false, false)
                if (response != null) {
                    // roundToInt rounds halves toward positive infinity, so 21.5 becomes 22.
                    val currentTemp = response.current?.temp?.run(Double::roundToInt)
                    if (currentTemp != null) {
                        // The cached temperature and the search bar refresh happen even if
                        // buildNotification later returns null.
                        LauncherPrefsAccess.getLauncherPrefs(applicationContext).saveCurrentTemperature(currentTemp)
                        SearchBarNotifier.notifyChanged(applicationContext)
                    }
                    buildNotification(currentLocation, response)
                } else {
                    null
                }

        }
    }

    /**
     * Returns null when the chosen template is null, including when the hour has moved out of
     * every window since doWork checked it.
     */
    fun buildNotification(currentLocation: LocationResult, oneCall: OneCall): Notification? {
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        val inMorningTime = currentHour in MORNING_RANGE
        val inAfternoonTime = currentHour in AFTERNOON_RANGE
        val inEveningTime = currentHour in EVENING_RANGE

        val template = when {
            inMorningTime -> {
                Logger.log("createMorningTemplate: ")
                val cityName = currentLocation.name ?: return null
                // daily timestamps are in seconds
                val todayForecast = oneCall.daily.find { it.dt?.let { dt -> DateUtils.isToday(dt * 1000) } == true } ?: return null
                // pop is a 0–1 fraction, so 0.35 becomes 35. It stays null when the forecast has
                // no pop, which sends it to the else branch below.
                val chanceOfRain = todayForecast?.pop?.run { times(100.0) }?.run(Double::roundToInt)
                val highTemp = todayForecast?.temp?.max?.run(Double::roundToInt)
                val lowTemp = todayForecast?.temp?.min?.run(Double::roundToInt)
                val todayData = todayForecast?.weather?.firstOrNull()
                val conditions = todayData?.description?.run(StringExt::capitalizeWords)
                val conditionIconRes = todayData?.icon?.run { TextFormatter.getIconRes(applicationContext, this) } ?: R.drawable.twotone_weather_blank_24
                val titleText = "Today in $cityName: $conditions"

                // Only an exact 0% shows the rain percentage with the high. Otherwise a rain-start
                // hour is sought, and when none fits the text falls back to high/low.
                var minuteText = if (chanceOfRain == 0) {
                    "☔ $chanceOfRain% • High $highTemp° • See full forecast"
                } else {
                    // Uses the first hourly entry's one-hour rain volume to decide whether rain is
                    // already falling.
                    val currentMinutely = oneCall.hourly.firstOrNull()?.rain?.precipVol1h
                    // toHours truncates, so rain must start at least two whole hours ahead. Rain
                    // in 3h10m gives 3 and is kept; rain in 1h50m gives 1 and is dropped.
                    val startIn = if ((currentMinutely ?: 0.0) == 0.0) {
                        oneCall
                            .hourly
                            .drop(1)
                            .firstOrNull { (it.rain?.precipVol1h ?: 0.0) > 0.0 }
                            ?.dt
                            ?.times(1000)
                            ?.takeIf { TimeUnit.MILLISECONDS.toHours(it - System.currentTimeMillis()) > 1 }
                    } else {
                        null
                    }

                    if (startIn != null) {
                        // "hh a" is a 12-hour time with the locale's AM/PM marker, for example "03
                        // PM".
                        val dayHour = Date(startIn).run { SimpleDateFormat("hh a", Locale.getDefault()).format(this) }
                        "Rain around $dayHour • See full forecast"
                    } else {
                        null
                    }
                }
                // Covers rain already falling and no qualifying hourly entry, since both leave
                // minuteText null.
                if (minuteText.isNullOrEmpty()) {
                    minuteText = "High $highTemp° • Low $lowTemp° • See full forecast"
                }
                NotificationTemplate(iconResId = conditionIconRes, contentTitle = titleText, contentText = minuteText)
            }
            inAfternoonTime -> {
                createAfternoonTemplate(currentLocation, oneCall)
            }
            inEveningTime -> {
                Logger.log("createEveningTemplate: ")
                val cityName = currentLocation.name ?: return null
                val areaName = currentLocation.area1Name ?: return null
                // Takes today and tomorrow by position in the daily list, unlike the morning
                // branch, which searches by date.
                val todayForecast = oneCall.daily.getOrNull(0)
                val tomorrowForecast = oneCall.daily.getOrNull(1)
                val todayHigh = todayForecast?.temp?.max?.run(Double::roundToInt)
                val tomorrowHigh = tomorrowForecast?.temp?.max?.run(Double::roundToInt)
                // When either high is missing or both are equal, there is no difference to report,
                // so the afternoon text is used.
                if (todayHigh == null || tomorrowHigh == null || todayHigh == tomorrowHigh) {
                    createAfternoonTemplate(currentLocation, oneCall)
                } else {
                    val tomorrowData = tomorrowForecast?.weather?.firstOrNull()
                    val conditionIconRes = tomorrowData?.icon?.run { TextFormatter.getIconRes(applicationContext, this) } ?: R.drawable.twotone_weather_blank_24
                    // Today 25 and tomorrow 21 gives diff 4 and "21° tomorrow • 4° cooler than
                    // today". Today 18 and tomorrow 22 gives diff -4 and "4° warmer".
                    val diff = todayHigh - tomorrowHigh
                    NotificationTemplate(
                        iconResId = conditionIconRes,
                        contentTitle = if (diff > 0) {
                            "$tomorrowHigh° tomorrow • ${abs(diff)}° cooler than today"
                        } else {
                            "$tomorrowHigh° tomorrow • ${abs(diff)}° warmer than today"
                        },
                        contentText = "See full forecast for $cityName, ${TextFormatter.format(areaName)}"
                    )
                }
            }
            else -> {
                // A null template here, or from any branch, makes the elvis below return null.
                null
            }
        } ?: return null

        // The channel id must equal the one created in doWork, or the post has no matching
        // channel.
        val notificationBuilder = NotificationCompat
            .Builder(applicationContext, "current_conditions")
            .setAutoCancel(false)
            .setOngoing(false)
            .setShowWhen(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setGroup(applicationContext.getString(R.string.notification_group_weather))
            .setSmallIcon(R.drawable.for_launcher_notification_icon)
            .setLargeIcon(ContextCompat.getDrawable(applicationContext, template.iconResId)?.run { toBitmap(32.dpToPx(), 32.dpToPx()) })
            .setContentTitle(template.contentTitle)
            .setContentText(template.contentText)
            .setContentIntent(NotificationTrampoline.NotificationIntents.contentIntent(
                applicationContext,
                8889,
                "current_conditions",
                Intent(applicationContext, WeatherMainActivity::class.java)
            ))
            .setDeleteIntent(NotificationTrampoline.NotificationIntents.deleteIntent(
                applicationContext,
                8890,
                "current_conditions",
            ))
        return notificationBuilder.build()
    }

    /**
     * Every field except the icon is required, and any missing one makes the template null.
     * Conditions come from current weather, while high and low come from the first daily entry.
     */
    fun createAfternoonTemplate(currentLocation: LocationResult, oneCall: OneCall): NotificationTemplate? {
        Logger.log("createAfternoonTemplate: ")
        val cityName = currentLocation.name ?: return null
        val areaName = currentLocation.area1Name ?: return null
        val currentTemp = oneCall.current?.temp?.run(Double::roundToInt) ?: return null
        val todayForecast = oneCall.daily.firstOrNull() ?: return null
        val highTemp = todayForecast.temp?.max?.run(Double::roundToInt) ?: return null
        val lowTemp = todayForecast.temp?.min?.run(Double::roundToInt) ?: return null
        val todayData = oneCall.current?.weather?.firstOrNull() ?: return null
        val currentConditions = todayData.description?.run(StringExt::capitalizeWords) ?: return null
        val conditionIconRes = todayData.icon?.run { TextFormatter.getIconRes(applicationContext, this) } ?: R.drawable.twotone_weather_blank_24

        val currentMinutely = oneCall.minutely.firstOrNull()
        // Looks for rain only when the first minutely entry shows none. toMinutes truncates, and
        // values of 1 or less are dropped. Example: rain in 25m30s gives 25, so the text reads
        // "Rain starting in 25 minutes".
        val startIn = if ((currentMinutely?.precipitation ?: 0.0) == 0.0) {
            oneCall
                .minutely
                .drop(1)
                .firstOrNull { (it.precipitation ?: 0.0) > 0.0 }
                ?.dt
                ?.times(1000)
                ?.minus(System.currentTimeMillis())
                ?.run(TimeUnit.MILLISECONDS::toMinutes)
                ?.takeIf { it > 1 }
        } else {
            null
        }
        val titleText = "$currentTemp° in $cityName, ${TextFormatter.format(areaName)}"
        // With rain already falling, or none ahead in the minutely list, startIn is null and the
        // high/low summary is shown.
        val minuteText = if (startIn == null) {
            "$highTemp°/$lowTemp° • $currentConditions • See full forecast"
        } else {
            "Rain starting in $startIn minutes • See full forecast"
        }
        return NotificationTemplate(iconResId = conditionIconRes, contentTitle = titleText, contentText = minuteText)
    }

    object Scheduler {
        /**
         * Only network connectivity and a battery that is not low are required; charging, idle and
         * storage are not.
         */
        fun enqueue(context: Context, forceRun: Boolean = false) {
            Logger.log("enqueue: force = $forceRun")
            // Debug builds replace the existing request on each call so new timings take effect.
            // Release builds keep an existing request unchanged, including its input data, so a
            // later forceRun doesn't reach it.
            val existingPolicy = if (context.isDebuggable) {
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE
            } else {
                ExistingPeriodicWorkPolicy.KEEP
            }
            // Both values are above WorkManager's 15-minute minimum for periodic work.
            val repeatInterval = if (context.isDebuggable) {
                30.minutes
            } else {
                2.hours
            }
            // Base delay after Result.retry, doubled on each retry: in release that is 10, 20,
            // then 40 minutes.
            val backoffCriteria = if (context.isDebuggable) {
                15.seconds
            } else {
                10.minutes
            }
            val initialInterval = if (context.isDebuggable) {
                0.seconds
            } else {
                1.hours
            }
            // Input data belongs to the periodic request, so every run of it sees the same force
            // value; with true, the throttle never applies.
            val inputData = Data.Builder().putBoolean("force", forceRun).build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "current_conditions_notification",
                existingPolicy,
                PeriodicWorkRequestBuilder<CurrentConditionsNotificationWorker>(repeatInterval.toJavaDuration())
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffCriteria.toJavaDuration())
                    .setInitialDelay(initialInterval.toJavaDuration())
                    .setInputData(inputData)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .setRequiresCharging(false)
                            .setRequiresDeviceIdle(false)
                            .setRequiresStorageNotLow(false)
                            .setRequiresBatteryNotLow(true).build()
                    )
                    .build()
            )
        }
    }

    companion object {
        /**
         * Ranges are inclusive hours, so 6..10 covers 6:00 through 10:59.
         */
        val MORNING_RANGE = 6..10
        val AFTERNOON_RANGE = 12..16
        val EVENING_RANGE = 18..22
        /**
         * Ten minutes, which is 600000 ms.
         */
        val NOTIFY_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }
}
