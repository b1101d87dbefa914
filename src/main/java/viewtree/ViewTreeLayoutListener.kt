package viewtree

import android.view.View
import android.view.ViewTreeObserver

/** Runs [block] once, after the first layout of [view]'s tree, then removes itself. */
class ViewTreeLayoutListener(
    private val view: View,
    private val block: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        block()
    }
}
