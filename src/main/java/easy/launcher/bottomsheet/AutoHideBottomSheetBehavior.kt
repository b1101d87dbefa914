/*
 * Bottom sheet behavior that hides an expanded sheet when a touch starts outside it.
 */
package easy.launcher.bottomsheet

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Keep
class AutoHideBottomSheetBehavior<V : View>(
    context: Context,
    attrs: AttributeSet?
) : BottomSheetBehavior<V>(context, attrs) {

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && this.state == STATE_EXPANDED) {
            val outRect = Rect()
            // The global rect and the raw coordinates are both in screen pixels. For example, a
            // sheet spanning y 800–1600 and a tap at rawY 300 lies outside, so the sheet hides.
            child.getGlobalVisibleRect(outRect)

            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                this.state = STATE_HIDDEN
            }
        }
        // The event still goes to the base behavior, so dragging works as usual.
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
