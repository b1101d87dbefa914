/*
 * Fills an analytics parameter map with the current offer's id, app id and app category and the
 * intent's launch origin, then hands the same map to a wrapped callback.
 */
package app.cpa

import app.intent.getStartFrom
import easy.launcher.cpa.ui.EetCpaOfferActivity

internal class OfferEventParams(private val activity: EetCpaOfferActivity, private val callback: (MutableMap<String, Any?>) -> Unit) : ((MutableMap<String, Any?>) -> Unit) {
    override fun invoke(params: MutableMap<String, Any?>) {
        activity.offer.let {
            params["id"] = it.id
            params["item_id"] = it.appId
            params["item_category"] = it.appCategory
        }
        params["start_from"] = activity.intent.getStartFrom()
        // Runs last, so the callback can add entries or overwrite the ones set above.
        callback(params)
    }
}
