/*
 * Passes every touch event on the view straight to the fast scroller, returning whether it
 * consumed the event.
 */
package app.allapps

import android.view.MotionEvent
import android.view.View
import app.databinding.AppListBinding

class ForwardTouchListener(private val binding: AppListBinding) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return binding.launcherAppsFastScroller.onTouchEvent(event!!)
    }

}
