/*
 * Integrates push messaging through OneSignal at app startup, but performs the actual SDK setup
 * later in a coroutine. It waits, reads identity values from analytics storage, sets the SDK log
 * level and initializes with the bundled key. It then logs in and tags the user, and registers a
 * subscription observer and a click listener. The subscription observer keeps the current and
 * previous push subscription ids in shared preferences. The click listener reports each click as
 * an analytics event.
 */
package com.ralvolia.core.push.os

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.Initializer
import com.ralvolia.core.analytics.getAnalytics
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.common.WorkManagerInitializer
import com.ralvolia.core.push.R
import com.ralvolia.core.push.fcm.MessagingService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2
import com.onesignal.debug.LogLevel
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.OneSignal
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import utils.ContextUtils

@Keep
class OSPushInitializer : Initializer<OneSignal> {
    /**
     * The coroutine body runs only after a delay, so the OneSignal object returned here has not
     * yet had initWithContext called on it when create returns.
     */
    override fun create(context: Context): OneSignal {
        Logger2.logger.log("create")

        // The process lifecycle scope lives as long as the app process, so the setup does not
        // depend on any activity staying alive.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // Short wait for debug builds or once the welcome flow is completed, a long one otherwise
            if (ContextUtils.isDebugBuild(context) || ContextUtils.prefs(context).getBoolean("welcome.completed", false)) {
                // delay takes milliseconds: 60,000 is one minute and 3,600,000 is one hour.
                delay(60_000L)
            } else {
                delay(3_600_000L)
            }

            // A missing analytics value becomes an empty string, so login and the tags always
            // receive a non-null String.
            val userId = context.getAnalytics().getString("user_id", null) ?: ""
            val userClass = context.getAnalytics().getString("user_class", null) ?: ""
            val deviceId = context.getAnalytics().getString("advertising_id", "00000000-0000-0000-0000-000000000000") ?: ""
            val isDefault = context.getAnalytics().getString("is_default_launcher", null) ?: ""

            OneSignal.Debug.logLevel =
                if (ContextUtils.isDebugBuild(context)) {
                    LogLevel.DEBUG
                } else {
                    LogLevel.NONE
                }

            // OneSignal Initialization
            val key = context.getString(R.string.onesignal_api_key)
            // Initialization has to come before login and every User or Notifications call below,
            // which all act on the initialized SDK.
            OneSignal.initWithContext(context, key)

            // This will set external user id
            OneSignal.login(userId)

            // To add additional tags
            OneSignal.User.addTag("user_id", userId)
            OneSignal.User.addTag("user_class", userClass)
            OneSignal.User.addTag("device_id", deviceId)
            OneSignal.User.addTag("is_default_launcher", isDefault)
            // The version code is stored as a tag string, for example 42 becomes "42"; a null
            // version name becomes an empty tag.
            OneSignal.User.addTag("version_code", ContextUtils.versionCode(context).toString())
            OneSignal.User.addTag("version_name", ContextUtils.versionName(context).orEmpty())
            // Release builds add no build tag at all rather than a "release" value.
            if (ContextUtils.isDebugBuild(context)) {
                OneSignal.User.addTag("build", "debug")
            }

            // Observe push subscription changes
            Logger2.logger.log("create: observing push subscription")
            // Each change overwrites both preference keys, so only the latest pair of current and
            // previous ids is kept.
            OneSignal.User.pushSubscription.addObserver(object : IPushSubscriptionObserver {
                override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
                    Logger2.logger.log("create - subscription changed, ${state.current.id}")
                    ContextUtils.prefs(context).edit().putString("push_subscription_id", state.current.id).apply()
                    ContextUtils.prefs(context).edit().putString("previous_push_subscription_id", state.previous.id).apply()
                }
            })

            // Observe notification click
            Logger2.logger.log("create: observing notification click")
            // Each click is logged with the notification id, or an empty string if it is null, and
            // the time the notification was sent.
            OneSignal.Notifications.addClickListener(object : INotificationClickListener {
                override fun onClick(event: INotificationClickEvent) {
                    context.getAnalytics().logEvent("os_notification_click") {
                        this["id"] = event.notification.notificationId.orEmpty()
                        this["timestamp"] = event.notification.sentTime
                    }
                }
            })
        }

        return OneSignal
    }

    /**
     * App Startup runs these initializers before create, so their setup is in place first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MessagingService::class.java,
        TimberTreeInitializer::class.java,
        WorkManagerInitializer::class.java
    )
}
