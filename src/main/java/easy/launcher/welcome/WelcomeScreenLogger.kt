package easy.launcher.welcome

/**
 * Adds screen_name "welcome", replacing any value already under that key.
 */
val WelcomeScreenLogger: (MutableMap<String, String>) -> Unit = {
    param: MutableMap<String, String> ->
    param.put("screen_name", "welcome")
}
