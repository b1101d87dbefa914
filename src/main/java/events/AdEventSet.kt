package events

/**
 * The event names an ad placer reports, each with the caller's postfix (e.g. "_cpa"), so that the
 * ads of one list can be told apart; no postfix gives the plain names.
 */
class AdEventSet(private val postfix: String?) {
    fun loadedEvent(): String = "ad_native_loaded" + (postfix ?: "")

    fun removedEvent(): String = "ad_native_removed" + (postfix ?: "")

    fun clickedEvent(): String = "ad_native_clicked" + (postfix ?: "")

    fun revenuePaidEvent(): String = "ad_native_impression" + (postfix ?: "")
}
