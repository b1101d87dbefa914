/*
 * Sets key to flexible; UpdateInfoHandler logs it when starting a flexible update.
 */
package app.update

public object FlexibleEventParams : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params.put("key", "flexible")
    }
}
