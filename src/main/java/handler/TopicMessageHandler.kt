package handler

import android.content.Context

/**
 * Handles the FCM topics that MessagingService's meta-data maps to its class name.
 */
interface TopicMessageHandler {
    fun onMessageReceived(context: Context, message: RemoteMessageData)

    fun updateSubscriptions(context: Context)
}
