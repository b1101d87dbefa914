/*
 * Behaves as a ViewPager except that a failure while handling a touch event does not propagate.
 */
package easy.launcher.workspace

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class WorkspaceViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Any Throwable from the base handling is caught and reported as an unconsumed event by
        // returning false.
        return kotlin.runCatching {
            super.onTouchEvent(ev)
        }.getOrElse {
            false
        }
    }
}
