/*
 * Adds a "screen_name" entry with the value "welcome" to a given mutable map.
 */
package easy.launcher.welcome

val WelcomeScreenLogger: (MutableMap<String, Any?>) -> Unit = {
    param: MutableMap<String, Any?> ->
    param.put("screen_name", "welcome")
}
