/*
 * Writes the intent's "key" extra into the map, or an empty string when it is absent.
 */
package app.analytics

import android.content.Intent

class IntentKeyLogger(
    private val intent: Intent
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(value: MutableMap<String, Any?>) {
        value["key"] = intent.getStringExtra("key") ?: ""
    }
}
