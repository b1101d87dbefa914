/*
 * Fills ad-revenue parameters for a quick link. The value is null without a bid, and the currency
 * defaults to USD.
 */
package app.search

import easy.launcher.data.search.model.QuickLink

class QuickLinkAdLogger(val link: QuickLink) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(ap: MutableMap<String, Any?>) {
        ap["ad_unit_name"] = link.rank
        ap["ad_format"] = "quicklink"
        ap["ad_source"] = link.brand
        ap["value"] = link.bid?.toDouble()
        ap["currency"] = link.currency ?: "USD"
    }
}
