/*
 * Receives push messages and token updates and hands them to handler classes named in this
 * service's manifest meta-data. Each meta-data key is a class name, and its string value is a
 * comma-separated list. An entry that matches a topic or the token marker selects that class,
 * which is created by reflection once for each match. App Startup calls create after the
 * initializers listed in dependencies, and create updates subscriptions for any handler that lists
 * a /topics/ entry. Failures in reading meta-data or creating handlers are logged and reported as
 * analytics events rather than thrown.
 */
package com.ralvolia.core.push.fcm

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.startup.Initializer
import com.adjust.sdk.Adjust
import com.ralvolia.core.analytics.getAnalytics
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.common.WorkManagerInitializer
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import handler.RemoteMessageData
import handler.TokenHandler
import handler.TopicMessageHandler
import logging.Logger

class MessagingService : FirebaseMessagingService(), Initializer<Unit> {
    private var startupContext: Context? = null

    /**
     * Looks up this service's own component in the package manager. Any failure is logged and
     * reported, and an empty Bundle is returned so that callers have no keys to loop over.
     */
    fun readMetaData(context: Context): Bundle {
        return runCatching {
            context.packageManager.getServiceInfo(ComponentName(context, MessagingService::class.java), PackageManager.GET_META_DATA).metaData
        }
            .onFailure {
                Logger.logHolder.e(it, "getMetaData: ${it.message}")
                Logger.logHolder.e(it, "logException: ${it.message}")
                context.getAnalytics().logEvent("fcm_push_error") { put("error_message", it.message ?: "") }
            }
            .getOrNull() ?: Bundle.EMPTY
    }

    override fun create(context: Context) {
        // Kept so that instantiateHandler can report errors through it during startup, in place of
        // the service's own context.
        startupContext = context.applicationContext
        Logger.logHolder.log("create: ")

        val metaData = readMetaData(context)
        metaData.keySet()?.forEach { key ->
            val topicsValues = metaData.getString(key)
            // A key listing several topics, such as "/topics/a,/topics/b", creates its handler
            // once for each topic entry.
            topicsValues?.split(',')?.forEach {
                if (it.startsWith("/topics/")) {
                    instantiateHandler<TopicMessageHandler>(key)?.updateSubscriptions(context)
                }
            }
        }
    }

    // The cast to the handler type happens at the caller, outside the failure handling.
    @Suppress("UNCHECKED_CAST")
    fun <T> instantiateHandler(className: String): T? {
        return runCatching {
            // Needs a public no-argument constructor, and builds a new instance on every call, so
            // handlers keep no state between calls.
            Class.forName(className).newInstance()
        }
            .onFailure {
                Logger.logHolder.e(it, "instantiateHandler: ${it.message}")
                Logger.logHolder.e(it, "logException: ${it.message}")
                (startupContext ?: applicationContext).getAnalytics().logEvent("fcm_push_error") { put("error_message", it.message ?: "") }
            }
            .getOrNull() as T?
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(TimberTreeInitializer::class.java, WorkManagerInitializer::class.java)

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Logger.logHolder.log("onMessageReceived: from = ${message.from}")

        // Only topic messages are handled; messages from any other sender are ignored.
        if (message.from?.startsWith("/topics/") == true) {
            applicationContext.getAnalytics().logEvent("fcm_push_received") {
                put("topic", message.from!!)
                put("message_id", message.messageId ?: "")
                put("priority", message.priority)
                put("sent_time", message.sentTime)
            }

            // Title and text are read from the data payload keys, not from the notification block.
            val remoteMessageData = RemoteMessageData(message.from!!, message.data["title"], message.data, message.data["text"])

            val metaData = readMetaData(this)
            metaData.keySet().forEach { key ->
                val topicsValues = metaData.getString(key)
                topicsValues?.split(',')?.forEach {
                    // Matching is exact string equality, so list entries must carry the full
                    // "/topics/" prefix to match the sender.
                    if (it == message.from) {
                        instantiateHandler<TopicMessageHandler>(key)?.onMessageReceived(this@MessagingService, remoteMessageData)
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Logger.logHolder.log("onNewToken: token updated")

        applicationContext.getAnalytics().logEvent("fcm_token_updated", emptyMap())

        // A failure here is only logged, so the token handlers below still run.
        runCatching {
            Adjust.setPushToken(token, applicationContext)
        }
            .onFailure {
                Logger.logHolder.e(it, "setPushToken: failed to set push token")
            }

        val metaData = readMetaData(this)
        metaData.keySet()?.forEach { key ->
            val topicsValues = metaData.getString(key)
            topicsValues?.split(',')?.forEach {
                // Keys whose value lists this marker get handleNewToken called each time a new
                // token arrives.
                if (it == "com.ralvolia.core.push.TOKEN_HANDLER") {
                    instantiateHandler<TokenHandler>(key)?.handleNewToken()
                }
            }
        }
    }
}
