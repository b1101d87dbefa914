/*
 * Feeds every touch on the view to the scale detector and returns true, so the view keeps
 * receiving the whole gesture.
 */
package app.magnify

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class ScaleTouchListener(val scaleDetector: ScaleGestureDetector) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }
}
