/*
 * Puts the trampoline intent's "key" extra into the map under "key", or an empty string if it is
 * missing.
 */
package app.analytics

import easy.launcher.notification.NotificationTrampoline

class TrampolineKeyLogger(
    private val trampoline: NotificationTrampoline
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(value: MutableMap<String, Any?>) {
        value["key"] = trampoline.intent.getStringExtra("key") ?: ""
    }
}
