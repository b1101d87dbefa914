package events

/**
 * The analytics event names of one ad unit's placer.
 */
interface AdEventSet {
    fun loadedEvent(): String
    fun removedEvent(): String
    fun clickedEvent(): String
    fun revenuePaidEvent(): String
}
