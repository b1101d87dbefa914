package app.welcome.hilt

/**
 * The wizard as its pages see it: a page asks it to move on, hides it once the page itself is on
 * show (onHide), and brings it back when a grant arrives while the user is in the system settings
 * (onShow).
 */
interface WelcomePageDelegate : VisibilityListener {
    fun goNext()
}
