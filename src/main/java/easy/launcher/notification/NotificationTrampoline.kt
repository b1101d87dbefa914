/*
 * A UI-less activity that receives notification taps and dismissals through PendingIntents built
 * by NotificationIntents. Each action is logged to analytics. For a tap, it then starts the
 * wrapped destination intent, but only if that intent points into this app's package. In every
 * path the activity finishes at once, so nothing of it stays on screen.
 */
package easy.launcher.notification

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvolia.core.analytics.analytics
import app.intent.flags.addClearTaskFlags
import logging.Logger2
import app.analytics.IntentKeyLogger
import app.analytics.TrampolineKeyLogger

class NotificationTrampoline : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent?.action
        Logger2.debug("onCreate: action=$action")

        // A null or unknown action logs nothing and falls through to finish.
        when (action) {
            ACTION_CONTENT -> {
                val intent = intent

                analytics.logEventWithBlock("notification_clicked", IntentKeyLogger(intent))

                // The package check uses the component's package when a component is set, and
                // otherwise uses the intent's package. An intent with neither has a null package,
                // which never equals packageName, so it is rejected. If no destination is present,
                // only the click event is logged.
                intent.getParcelableExtra<Intent>(EXTRA_DESTINATION)?.let { destination ->

                    if (destination.component?.let { it.packageName != packageName }
                            ?: (destination.`package` != packageName)
                    ) {
                        Logger2.debug("handlerContent: invalid destination, is not in this package: $destination")
                        finish()
                        // The return skips the finish call at the end of the method, which is why
                        // finish is called here first.
                        return
                    }

                    // A failed launch, such as a destination with no matching activity, is logged
                    // and reported instead of crashing. The trampoline still finishes.
                    kotlin.runCatching {
                        destination.addClearTaskFlags()
                        startActivity(destination)
                    }.onFailure { error ->
                        Logger2.e(error, "handlerContent: error launching destination: $destination")
                        analytics.reportException(error)
                    }
                }
            }
            ACTION_DELETE -> {
                analytics.logEventWithBlock("notification_dismissed", TrampolineKeyLogger(this))
            }
        }

        finish()
    }

    companion object {

        /**
         * The action names are built from the fully qualified class name, so they cannot clash
         * with actions from other components.
         */
        val ACTION_CONTENT = "${NotificationTrampoline::class.java.name}.action.CONTENT"
        val ACTION_DELETE = "${NotificationTrampoline::class.java.name}.action.DELETE"

        private const val EXTRA_DESTINATION = "destination"

    }

    object NotificationIntents {

        /**
         * Extras do not count when matching PendingIntents, so requestCode is what keeps one
         * notification's intent apart from another's. With FLAG_UPDATE_CURRENT, an existing match
         * has its key and destination replaced. FLAG_IMMUTABLE stops the sender from filling in
         * extra fields.
         */
        fun contentIntent(context: Context, requestCode: Int, key: String?, destination: Intent?): PendingIntent? {
            return PendingIntent.getActivity(
                context, requestCode,
                Intent(ACTION_CONTENT)
                    .setComponent(ComponentName(context, NotificationTrampoline::class.java))
                    .putExtra("key", key)
                    .putExtra(EXTRA_DESTINATION, destination),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * This is the same pattern as contentIntent, but without a destination; a dismissal only
         * needs to be logged.
         */
        fun deleteIntent(context: Context, requestId: Int, key: String?): PendingIntent? {

            return PendingIntent.getActivity(
                context, requestId,
                Intent(ACTION_DELETE)
                    .setComponent(ComponentName(context, NotificationTrampoline::class.java))
                    .putExtra("key", key),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
