/*
 * View helpers for running code after the next layout pass, reading a view's on-screen rectangle,
 * playing a keyboard-tap haptic, and detaching from a parent.
 */
package app.activity2

import android.graphics.Rect
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

fun View.runOnNextLayout(block: () -> Unit) {
    val root = this
    root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself first makes block run once, on the next global layout, even though
            // layout passes repeat.
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

fun View.getScreenBounds(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]

    // Uses the current width and height, so before the first layout the rectangle has zero size.
    val right = left + width
    val bottom = top + height
    val rect = Rect(left, top, right, bottom)
    return rect
}

fun View.performHapticTick() {
    performHapticFeedback(
        HapticFeedbackConstants.KEYBOARD_TAP,
    )
}

/**
 * Does nothing when the parent is null or not a ViewGroup.
 */
fun View.detachFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/** The view helpers reached as ViewExt.x(view). */
object ViewExt {
    @JvmStatic
    fun performHapticTick(view: View) = view.performHapticTick()
}
