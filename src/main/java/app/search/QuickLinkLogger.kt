/*
 * Fills event parameters for a quick link, together with the activity's start source. A null bid,
 * category or affiliate becomes an empty string.
 */
package app.search

import easy.launcher.data.search.model.QuickLink
import easy.launcher.search.SearchActivity

class QuickLinkLogger(val activity: SearchActivity, val link: QuickLink) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(ap: MutableMap<String, Any?>) {
        ap["start_from"] = activity.startFrom
        ap["bid"] = link.bid ?: ""
        ap["position"] = link.rank
        ap["brand"] = link.brand
        ap["item_category"] = link.category ?: ""
        ap["provider"] = link.affiliate ?: ""
    }
}
