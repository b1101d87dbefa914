/*
 * Parameter filler that sets the map's key entry to cancelled.
 */
package app.update

public object CancelledEventParams : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params.put("key", "cancelled")
    }
}
