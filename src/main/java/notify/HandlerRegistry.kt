package notify

import app.notify.BaseNotificationHandler

/**
 * The OneSignal push handlers, loaded once from the application meta-data by OSPushServiceExtension.
 */
object HandlerRegistry {
    var handlers: List<BaseNotificationHandler>? = null
}
