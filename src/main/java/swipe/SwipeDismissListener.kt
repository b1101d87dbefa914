/*
 * Lets a view be dragged vertically and then dismissed or snapped back. onTouch starts a drag only
 * when ACTION_DOWN lands inside swipeView's hit rect, moves the view and reports each offset to
 * onDrag, and on ACTION_UP or ACTION_CANCEL picks a final translation. animateTranslation slides
 * the view there, keeps reporting offsets, and calls onDismiss when the view ends off-centre.
 */
package swipe

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import app.animation.AnimatorCallbacks

class SwipeDismissListener(
    private val swipeView: ViewGroup,
    private val onDismiss: () -> Unit,
    private val onDrag: (translationY: Float, translationLimit: Int) -> Unit,
    private val canDismiss: () -> Boolean
) : View.OnTouchListener {

    private var startY = 0f
    private var isDragging = false
    /**
     * A quarter of the height read at construction: a height of 800 gives 200, so a drag past 200
     * either way ends off-screen.
     */
    private val translationLimit = swipeView.height / 4

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val rect = Rect().apply { swipeView.getHitRect(this) }
                if (rect.contains(event.x.toInt(), event.y.toInt())) {
                    isDragging = true
                }

                // startY is set even when the touch misses, but moves are applied only while
                // isDragging is set.
                startY = event.y
                true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val deltaY = event.y - startY
                    swipeView.translationY = deltaY

                    onDrag(deltaY, translationLimit)
                }
                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A gesture that did not start on the view is still consumed, with no animation.
                if (!isDragging) return true
                isDragging = false

                val viewHeight = v.height
                // With a limit of 200, a translation of -250 goes to minus the height, 250 goes to
                // plus the height, and 150 goes back to 0.
                val finalTranslation = when {
                    swipeView.translationY < -translationLimit -> -viewHeight.toFloat()
                    swipeView.translationY > translationLimit -> viewHeight.toFloat()
                    else -> 0f
                }

                // Without the animation the dismiss callback runs right away.
                if (finalTranslation != 0f && !canDismiss()) {
                    onDismiss()
                } else {
                    animateTranslation(finalTranslation)
                }

                true
            }

            else -> false
        }
    }

    fun animateTranslation(translation: Float) {
        swipeView.animate()
            .translationY(translation)
            .setDuration(200)
            .setInterpolator(AccelerateInterpolator())
            .setUpdateListener {
                val offset = swipeView.translationY
                onDrag(offset, translationLimit)
            }
            .setListener(AnimatorCallbacks({ _: Animator ->
                if (translation != 0f) onDismiss()
                // The view's animator is reused, so clearing the update listener stops later
                // animations from calling onDrag.
                swipeView.animate().setUpdateListener(null)
            }, null))
            .start()
    }
}
