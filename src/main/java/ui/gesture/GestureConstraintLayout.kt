/*
 * A ConstraintLayout that turns vertical flings into swipe-up and swipe-down callbacks on an
 * optional listener. Every touch event, including events headed for child views, is fed through
 * one GestureDetector from onInterceptTouchEvent. The layout claims only an ACTION_UP the detector
 * reports as handled, so earlier events still reach the children. Long-press detection is disabled
 * when the detector is built.
 */
package ui.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity2.performHapticTick
import timber.log.Timber
import kotlin.math.abs

open class GestureConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here keeps GestureDetector tracking the gesture so it can later report a
        // fling.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            Timber.d("onFling: y1 = ${e1?.y}, y2 = ${e2.y}, velocityY = $velocityY")

            val xDistance = abs(e2.x - (e1?.x ?: 0f))
            val yDistance = abs(e2.y - (e1?.y ?: 0f))
            // Only flings that are mostly vertical, longer than the touch slop and within the
            // system velocity range count. For example, dx 20, dy 120 and velocityY -3000 with a
            // range of 50..8000 gives onSwipeUp.
            if (xDistance < yDistance && yDistance >= touchSlop) {
                val velocityRange = minFlingVelocity..maxFlingVelocity
                val absoluteYVelocity = abs(velocityY.toInt())
                if (absoluteYVelocity in velocityRange) {
                    if (e2.y < (e1?.y ?: 0f)) {
                        listener?.onSwipeUp()
                    } else {
                        listener?.onSwipeDown()
                    }
                    return true
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onLongPress(e: MotionEvent) {
            performHapticTick()
            listener?.onLongPress(e)
        }
    }).apply {
        setIsLongpressEnabled(false)
    }

    var listener: SwipeListener? = null

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val consume = onTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP) {
            return consume
        }
        return false
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    interface SwipeListener {
        fun onSwipeUp()
        fun onSwipeDown()

        fun onLongPress(event: MotionEvent)
    }
}
