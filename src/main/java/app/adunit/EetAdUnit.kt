package app.adunit

import events.AdEventSet

/**
 * The native ad placer events, named like the other ad listeners' events ("ad_native_...") with
 * the placement's suffix appended, e.g. "ad_native_loaded_spoco".
 */
class EetAdUnit(private val placement: String?) : AdEventSet {
    override fun loadedEvent() = "ad_native_loaded${placement.orEmpty()}"
    override fun removedEvent() = "ad_native_removed${placement.orEmpty()}"
    override fun clickedEvent() = "ad_native_clicked${placement.orEmpty()}"
    override fun revenuePaidEvent() = "ad_native_impression${placement.orEmpty()}"
}
