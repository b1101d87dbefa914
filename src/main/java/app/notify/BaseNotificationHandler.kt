/*
 * Base for topic-specific notification handlers: subclasses supply the topic, the analytics event
 * names and how to read an item id and category from a uri. An incoming notification's id, item
 * and uri become a parameter map, logged as a received or failure event. Only a map holding both
 * item fields, with a uri that resolves to an activity in this app's package, reaches
 * onNotificationParsed.
 */
package app.notify

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.NonNull
import logging.AppLog
import com.ralvolia.core.analytics.analytics

abstract class BaseNotificationHandler {

    companion object {
        const val DATA_TOPIC = "topic"
    }

    abstract fun getTopic(): String

    abstract fun getReceivedEvent(): String

    abstract fun getFailureEvent(): String

    abstract fun onNotificationParsed(
        context: Context,
        targetActivity: ResolveInfo,
        params: Map<String, String>
    )

    /**
     * Both extractors may return null; buildParams treats a null from either as a parse failure.
     */
    abstract fun getItemIdFromUri(uri: Uri?): String?

    abstract fun getItemCategoryFromUri(uri: Uri?): String?

    private fun resolveTargetActivity(context: Context, uri: String?): ResolveInfo? {
        // A thrown exception is logged as a warning and turned into null; resolveActivity may also
        // return null when nothing matches.
        return runCatching {
            val packageName = context.packageName
            // setPackage restricts resolution to activities of this app's own package.
            context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName), PackageManager.GET_META_DATA)
        }.onFailure {
            AppLog.warn(it, "resolveTargetActivity: no activity found for launch url: $uri")
        }.getOrNull()
    }

    @NonNull
    private fun buildParams(context: Context, id: Long, item: String?, uri: String?): Map<String, String> {
        val params = mutableMapOf<String, String>()

        // The base keys are written before parsing, so a failure event still carries the
        // timestamp, id, uri and topic.
        try {
            params["timestamp"] = "$id"
            params["id"] = item.orEmpty()
            params["uri"] = uri.orEmpty()
            params[DATA_TOPIC] = getTopic()

            Uri.parse(uri).let { parsedUri ->
                AppLog.info("buildParams: uri=$parsedUri")
                AppLog.info("buildParams: host=${parsedUri.host}")
                AppLog.info("buildParams: pathSegments=${parsedUri.pathSegments}")

                // error() throws into the catch block, leaving item_category and item_id out of
                // the returned map, which is what the caller checks.
                val category = getItemCategoryFromUri(parsedUri) ?: error("invalid item category: $uri")
                val itemId = getItemIdFromUri(parsedUri) ?: error("invalid item id: $uri")

                params += mapOf("item_category" to category, "item_id" to itemId)
            }

            context.analytics.logEvent(getReceivedEvent(), params)
        } catch (throwable: Exception) {
            AppLog.error(throwable, "onParamParseError: failed to parse content")
            val messageParams = mapOf("error_message" to throwable.message.orEmpty())
            context.analytics.reportException(NotificationParseError(throwable))
            // The plus operator builds a new map, so error_message is logged but never added to
            // the returned params.
            context.analytics.logEvent(getFailureEvent(), params + messageParams)
        }

        return params
    }

    // Logs the notification to analytics and passes it to onNotificationParsed when its uri
    // resolves to an activity of this app; the default notification is never prevented.
    fun shouldPreventDefaultNotification(context: Context, id: Long, item: String?, uri: String?): Boolean {
        AppLog.debug("shouldPreventDefaultNotification: $uri")

        val params = buildParams(context, id, item, uri)

        // Missing item keys, a null or empty uri, or an unresolved activity each skip the callback
        // without logging.
        params.takeIf { it.containsKey("item_id") }
            ?.takeIf { it.containsKey("item_category") }
            ?.let { params ->
                uri?.takeIf(String::isNotEmpty)
                    ?.let { resolveTargetActivity(context, it) }
                    ?.let {
                        onNotificationParsed(context, it, params)
                    }
            }
        return false
    }

}
