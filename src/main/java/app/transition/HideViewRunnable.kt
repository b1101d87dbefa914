package app.transition

import android.view.View
import android.widget.ImageView

/**
 * Runnable that makes the given image view invisible
 */
class HideViewRunnable(private val view: ImageView) : Runnable {
    /**
     * INVISIBLE keeps the view's space in the layout, so siblings do not shift.
     */
    override fun run() {
        view.visibility = View.INVISIBLE
    }
}
