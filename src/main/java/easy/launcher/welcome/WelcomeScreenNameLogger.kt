/*
 * Adds the same "screen_name" "welcome" entry to a map with only String values.
 */
package easy.launcher.welcome

val WelcomeScreenNameLogger: (MutableMap<String, String>) -> Unit = {
    param: MutableMap<String, String> ->
    param.put("screen_name", "welcome")
}
