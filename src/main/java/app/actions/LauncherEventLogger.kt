/*
 * Puts the fixed value "launcher" under "key" in the given event map, replacing any earlier value.
 */
package app.actions

class LauncherEventLogger : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>): Unit {
        map.put("key", "launcher")
    }
}
