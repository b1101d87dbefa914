/*
 * Sets key to immediate; UpdateInfoHandler logs it when starting an immediate update.
 */
package app.update

public object ImmediateEventParams : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params.put("key", "immediate")
    }
}
