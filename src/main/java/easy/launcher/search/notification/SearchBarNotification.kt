/*
 * Posts, refreshes or cancels an ongoing notification that holds a search bar, using a WorkManager
 * coroutine worker built by Hilt. doWork checks three things in order: the enabled preference (if
 * it is off, the notification is cancelled), the POST_NOTIFICATIONS permission, and whether
 * notifications are enabled. It then registers the channel and builds a tap intent that opens
 * SearchActivity with the search field focused. It picks a small icon from a cached temperature,
 * or a default icon, and posts the notification under a fixed ID. Each of its return paths reports
 * success.
 */
package easy.launcher.search.notification

import android.Manifest
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import easy.launcher.R
import easy.launcher.notification.NotificationTrampoline
import easy.launcher.search.SearchActivity
import app.intent.flags.addClearTaskFlags
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import logging.Logger2
import permissions.hasPermission
import app.settings.getLauncherPrefs

class SearchBarNotification {

    @HiltWorker
    class Worker @AssistedInject constructor(
        @Assisted appContext: Context,
        @Assisted workerParams: WorkerParameters,
    ) : CoroutineWorker(appContext, workerParams) {
        override suspend fun doWork(): Result {
            val prefs = applicationContext.getLauncherPrefs()
            // The default is true, so the bar counts as enabled until this key is stored as false.
            // Cancelling by NOTIFICATION_ID removes a notification that an earlier run posted.
            if (!prefs.getBoolean(ENABLED, true)) {
                //cancel notification if disabled
                Logger2.logd("doWork: Search bar is disabled, cancelling work")
                val notificationManager = NotificationManagerCompat.from(applicationContext)
                notificationManager.cancel(NOTIFICATION_ID)
                return Result.success()
            }

            // This path and the next one return without cancelling, so a notification posted
            // earlier stays on screen.
            if (!applicationContext.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                Logger2.logd("doWork: No permission to post notifications, cancelling work")
                return Result.success()
            }

            val notificationManager = NotificationManagerCompat.from(applicationContext)
            if (!notificationManager.areNotificationsEnabled()) {
                Logger2.logd("doWork: Notifications are disabled, cancelling work")
                return Result.success()
            }


            // The channel is created on every run. Creating a channel ID that already exists keeps
            // the settings the user has changed on it.
            val channel = NotificationChannelCompat
                .Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Search Bar")
                .setShowBadge(false)
                .setSound(null, null)
                .setLightsEnabled(false)
                .build()

            notificationManager.createNotificationChannel(channel)


            val intent = SearchActivity.SearchIntentBuilder(applicationContext).apply {
                origin = "notification"
                focusSearch = true
            }.buildIntent()
            intent.addClearTaskFlags()

            // Both PendingIntents go through NotificationTrampoline, with different request codes
            // (7778 and 7779) and the channel ID.
            val contentIntent =
                NotificationTrampoline.NotificationIntents.contentIntent(applicationContext, REQUEST_CONTENT, CHANNEL_ID, intent)
            val deleteIntent =
                NotificationTrampoline.NotificationIntents.deleteIntent(applicationContext, REQUEST_DISMISS, CHANNEL_ID)

            // search bar notification layout
            val smallView =
                RemoteViews(applicationContext.packageName, R.layout.notification_search_bar)
            // Only the search_bar view inside the custom layout gets its own click handler. Taps
            // elsewhere on the notification use the content intent set on the builder below.
            smallView.setOnClickPendingIntent(R.id.search_bar, contentIntent)

            val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)

            // stored as a (timestamp, temperature) pair; only used while less than an hour old
            val temp = applicationContext.getLauncherPrefs().sharedPreferences
                .getString("current_temperature", null)
                ?.let { json ->
                    runCatching {
                        // Gson fills the Pair's first and second fields. Malformed JSON, missing
                        // fields or a JSON null all throw inside runCatching, and temp ends up
                        // null.
                        val (timestamp, temperature) = Gson().fromJson<Pair<Long, Int>>(
                            json,
                            object : TypeToken<Pair<Long, Int>>() {}.type
                        )
                        // Example: a value stored 30 minutes ago gives 1,800,000 ms, which is
                        // below 3,600,000, so it is kept. One stored 61 minutes ago gives null. A
                        // timestamp in the future gives a negative difference and is also kept.
                        if (System.currentTimeMillis() - timestamp < TimeUnit.HOURS.toMillis(1)) {
                            temperature
                        } else {
                            null
                        }
                    }.getOrNull()
                }
            if (temp != null) {
                val iconResId = runCatching {
                    // Example: 23 resolves to "ic_stat_temp_23" and -5 to "ic_stat_temp_n5".
                    // getIdentifier returns 0 when no drawable has that name, so takeIf turns 0
                    // into null and the default icon is used.
                    val resName = if (temp >= 0) {
                        "ic_stat_temp_$temp"
                    } else {
                        "ic_stat_temp_n${abs(temp)}"
                    }
                    applicationContext.resources.getIdentifier(
                        resName,
                        "drawable",
                        applicationContext.packageName
                    )
                }.getOrNull()?.takeIf { it != 0 }
                builder.setSmallIcon(iconResId ?: DEFAULT_SMALL_ICON)
            } else {
                builder.setSmallIcon(DEFAULT_SMALL_ICON)
            }

            builder
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(smallView)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent)
                .setGroup(GROUP_KEY)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)

            // VISIBILITY_SECRET hides the notification from the lock screen entirely, while
            // VISIBILITY_PUBLIC shows its full content there.
            val notification = builder.apply {
                //show on lock screen
                val visibility = if (applicationContext.getLauncherPrefs().isSearchBarOnLockscreenEnabled()) {
                    NotificationCompat.VISIBILITY_PUBLIC
                } else {
                    NotificationCompat.VISIBILITY_SECRET
                }
                setVisibility(visibility)
                // Ongoing plus no auto-cancel means a tap does not remove the notification.
                // setShowWhen(false) hides the timestamp.
                setOngoing(true)
                setAutoCancel(false)
                setShowWhen(false)
            }.build()

            // Reusing the same ID replaces the earlier notification, so repeated runs update a
            // single entry instead of stacking new ones.
            notificationManager.notify(NOTIFICATION_ID, notification)
            return Result.success()
        }
    }

    companion object {
        /**
         * The cancel call in doWork targets the same ID used to post, so the two must stay equal.
         */
        private const val NOTIFICATION_ID = 7777
        private const val REQUEST_CONTENT = 7778
        private const val REQUEST_DISMISS = 7779
        private const val CHANNEL_ID = "search_bar"
        private const val GROUP_KEY = "search_bar"
        /**
         * The preference key read in doWork, with true as its default.
         */
        private const val ENABLED = "notifications_search_bar_enabled"

        // fallback small icon resource
        private const val DEFAULT_SMALL_ICON = R.mipmap.ic_notification
    }
}
