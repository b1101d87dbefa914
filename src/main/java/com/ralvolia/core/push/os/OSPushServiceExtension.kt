/*
 * Runs on each notification OneSignal receives and decides whether its default display should be
 * suppressed. It reads a topic from the notification's extra data. On first use it fills the
 * shared HandlerRegistry with handler instances declared in the app manifest, then asks the
 * handlers registered for that topic.
 */
package com.ralvolia.core.push.os

import android.content.pm.PackageManager
import androidx.annotation.Keep
import logging.Logger2
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import notify.HandlerRegistry
import app.notify.BaseNotificationHandler

@Keep
class OSPushServiceExtension : INotificationServiceExtension {
    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        val notification = event.notification

        val topic = notification.additionalData?.optString("topic")
        Logger2.logger.log("onNotificationReceived: $topic - ${notification.title}")

        val context = event.context
        // Handlers are declared as application meta-data whose value is "<package>.push_handler"; loaded once
        if (HandlerRegistry.handlers == null) {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            // Each meta-data key is treated as a class name; a class that fails to load,
            // instantiate or cast is logged and skipped.
            HandlerRegistry.handlers = metaData.keySet()
                .filter { metaData.getString(it) == context.packageName + ".push_handler" }
                .mapNotNull { className ->
                    runCatching { Class.forName(className).newInstance() as BaseNotificationHandler }
                        .onFailure { Logger2.logger.error(it, "Failed to instantiate push handler: $className") }
                        .getOrNull()
                }
        }

        // A null topic is compared as an empty string. findLast asks the matching handlers from
        // last to first and stops at the first one that returns true, so earlier handlers are not
        // consulted.
        val isPrevented = (HandlerRegistry.handlers ?: emptyList())
            .filter { it.getTopic() == topic.orEmpty() }
            .findLast { handler ->
                handler.shouldPreventDefaultNotification(
                    event.context,
                    notification.sentTime,
                    notification.notificationId,
                    notification.launchURL
                )
            } != null

        if (isPrevented) {
            event.preventDefault()
        }
    }
}
