/*
 * Event parameter filler that sets the map's "value" entry to "market".
 */
package app.cpa

internal val MarketEventParams: ((MutableMap<String, Any?>) -> Unit) = { params ->
    params["value"] = "market"
}
