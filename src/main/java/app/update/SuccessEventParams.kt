/*
 * Parameter filler that sets the map's key entry to success.
 */
package app.update

public object SuccessEventParams : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params.put("key", "success")
    }
}
