package app.popup2

/**
 * What a tour step does when it is shown: [action] places the step's hint.
 */
class SpotlightSource(val action: () -> Unit) {
    fun onShown() = action()
}
