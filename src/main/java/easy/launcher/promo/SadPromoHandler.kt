/*
 * Receives topic push messages and, for topics containing "sad-promo", posts a notification whose
 * tap and swipe-away both open SadPromoActivity with different actions. onMessageReceived runs its
 * checks in a fixed order: topic, already default, content, notification permission on Android
 * 13+, and notifications enabled. Each failing check after the topic check logs
 * sad_promo_not_shown with its own reason and returns. Only when all checks pass does pitchSad
 * create the channel group and channel and post the notification, after which sad_promo_shown is
 * logged. updateSubscriptions subscribes the device to the topic through Firebase Messaging.
 */
package easy.launcher.promo

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.Keep
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ralvolia.core.analytics.analytics
import com.ralvolia.core.push.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import common.isDefaultApp
import logging.Logger2
import handler.RemoteMessageData
import handler.TopicMessageHandler
import permissions.hasPermission

/**
 * Shows a promo notification for the "sad-promo" topic that opens [SadPromoActivity].
 */
@Keep
class SadPromoHandler : TopicMessageHandler {

    /**
     * The lint suppression relies on onMessageReceived checking the permission and the enabled
     * state before calling this method. Creating a group or channel that already exists with the
     * same id does not fail; Android only refreshes its name.
     */
    @SuppressLint("MissingPermission")
    private fun pitchSad(
        notificationManager: NotificationManagerCompat,
        context: Context,
        title: String,
        text: String,
    ) {
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroupCompat.Builder("feature-homescreen")
                .setName(context.getString(R.string.app_name))
                .build(),
        )
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder("feature-promo", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(easy.launcher.cpa.R.string.notification_channel_feature_promos))
                .setGroup("feature-homescreen")
                .build(),
        )

        // Both PendingIntents share the request code and target class but differ in action, so
        // Intent.filterEquals keeps them distinct. FLAG_UPDATE_CURRENT replaces the extras of any
        // matching PendingIntent that already exists.
        val sadNotification = NotificationCompat.Builder(context, "feature-promo")
            .setSmallIcon(R.drawable.ic_notification_default)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification))
            .setAutoCancel(true)
            .setShowWhen(false)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    SadPromoActivity.REQUEST_CODE,
                    Intent(context, SadPromoActivity::class.java).setAction("ACTION_CLICK"),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )
            .setDeleteIntent(
                PendingIntent.getActivity(
                    context,
                    SadPromoActivity.REQUEST_CODE,
                    Intent(context, SadPromoActivity::class.java).setAction("ACTION_DELETE"),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )
            .build()

        // The fixed id makes a new promo replace one that is still shown instead of adding a
        // second.
        notificationManager.notify(619, sadNotification)
    }

    override fun onMessageReceived(context: Context, message: RemoteMessageData) {
        Logger2.log("onMessageReceived: ")
        // The match is a case-sensitive substring test: "sad-promo-test" passes, but "Sad-Promo"
        // does not.
        if (!message.topic.contains(TOPIC_SAD_PROMO, false)) {
            return
        }

        val isAlreadyDefaultLauncher = context.isDefaultApp
        if (isAlreadyDefaultLauncher) {
            Logger2.logMessage("onMessageReceived: already default package")
            analytics(context).logEvent(EVENT_SAD_PROMO_NOT_SHOWN) {
                put("reason", "already_default")
            }
            return
        }

        val title = message.title
        val text = message.text
        // A message is rejected only when both fields are null or empty. With title "Hi" and text
        // null, the notification is posted with an empty text.
        if (title.isNullOrEmpty() && text.isNullOrEmpty()) {
            Logger2.logMessage("onMessageReceived: both title and text cannot be empty")
            analytics(context).logEvent(EVENT_SAD_PROMO_NOT_SHOWN) {
                put("reason", "invalid_content")
            }
            return
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip this
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !context.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            Logger2.logMessage("onMessageReceived: missing post notifications permission")
            analytics(context).logEvent(EVENT_SAD_PROMO_NOT_SHOWN) {
                put("reason", "notifications_denied")
            }
            return
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // This check catches notifications that the user has blocked for the whole app, on any API
        // level.
        if (!notificationManager.areNotificationsEnabled()) {
            Logger2.logMessage("onMessageReceived: application notifications blocked")
            analytics(context).logEvent(EVENT_SAD_PROMO_NOT_SHOWN) {
                put("reason", "notifications_blocked")
            }
            return
        }

        pitchSad(notificationManager, context, title ?: "", text ?: "")

        // This is logged only after notify has been called, so it counts posted notifications and
        // not received messages.
        analytics(context).logEvent(EVENT_SAD_PROMO_SHOWN, emptyMap())
    }

    override fun updateSubscriptions(context: Context) {
        Logger2.log("updateSubscriptions: ")
        Firebase.messaging.subscribeToTopic(TOPIC_SAD_PROMO)
    }

    companion object {
        const val TOPIC_SAD_PROMO = "sad-promo"

        const val EVENT_SAD_PROMO_SHOWN = "sad_promo_shown"
        const val EVENT_SAD_PROMO_DISMISSED = "sad_promo_dismissed"
        const val EVENT_SAD_PROMO_CLICKED = "sad_promo_clicked"
        const val EVENT_SAD_PROMO_NOT_SHOWN = "sad_promo_not_shown"
    }
}
