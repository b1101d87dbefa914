/*
 * Parameter filler that sets the map's key entry to failed.
 */
package app.update

public object FailedEventParams : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params.put("key", "failed")
    }
}
