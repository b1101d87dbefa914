/*
 * Item touch listener that passes every motion event to touchHandler.a, both while intercepting
 * and while handling. Interception returns that call's Boolean, and a true result routes the rest
 * of the gesture to onTouchEvent, where the return value is discarded.
 */
package launcher.hiddenapps

import android.view.MotionEvent
import androidx.camera.view.a_2
import androidx.recyclerview.widget.RecyclerView

class TouchGestureListener(val touchHandler: a_2) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ): Boolean = touchHandler.a(e)

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        touchHandler.a(e)
    }
}
