/*
 * Fills a caller-supplied event map with the current screen name and a fixed destination.
 */
package app.actions

import easy.launcher.AppStartActivity
import app.ads.AdTimestamps

internal class EventLogAction(
  private val activity: AppStartActivity,
  private val destination: String,
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(it: MutableMap<String, Any?>) {
        // Overwrites any values already stored under these keys.
        it["screen_name"] = AdTimestamps.screenName(activity)
        it["destination"] = destination
    }
}
