/*
 * Writes the held eventValue into the given map under "key", replacing any earlier value.
 */
package app.actions

class ValueEventLogger(val eventValue: String) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>): Unit {
        map.put("key", eventValue)
    }
}
