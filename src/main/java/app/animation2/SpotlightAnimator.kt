package app.animation2

import android.content.Context
import android.graphics.PointF
import android.view.ViewGroup

/**
 * A first-run tour: an overlay over [container] that lights its steps one after the other.
 * [start] shows the first step, setting [step] moves on (past the last step the tour ends and the
 * listener hears onEnded), [cancel] takes the overlay away without ending the tour.
 */
class SpotlightAnimator private constructor(
    private val overlay: AnimatedView,
    private val container: ViewGroup,
    private val steps: Array<SpotlightStep>,
    private val animDuration: Long,
    private val listener: AnimatorEndListener?,
) {
    /** The step shown; -1 before start. */
    var step: Int = -1
        set(value) {
            field = value
            if (value in steps.indices) show(steps[value]) else finish()
        }

    fun start() {
        container.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlay.alpha = 0f
        overlay.animate().alpha(1f).setDuration(animDuration).start()
        listener?.onStart()
        step = 0
    }

    fun cancel() {
        overlay.stop()
        container.removeView(overlay)
    }

    private fun show(current: SpotlightStep) {
        val popup = current.popup
        steps.forEach { other -> other.popup?.takeIf { it !== popup && it.parent === overlay }?.let { overlay.removeView(it) } }
        if (popup != null && popup.parent == null) {
            overlay.addView(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        overlay.show(centreOf(current), current.style)
        current.source?.onShown()
    }

    /** The target's centre in the overlay, or the step's point when it has no target. */
    private fun centreOf(current: SpotlightStep): PointF {
        val target = current.target ?: return current.point
        val origin = IntArray(2).also { overlay.getLocationInWindow(it) }
        val location = IntArray(2).also { target.getLocationInWindow(it) }
        return PointF(
            location[0] - origin[0] + target.width / 2f,
            location[1] - origin[1] + target.height / 2f
        )
    }

    private var ending = false

    private fun finish() {
        if (ending) return
        ending = true
        overlay.animate().alpha(0f).setDuration(animDuration).withEndAction {
            cancel()
            listener?.onEnded()
        }.start()
    }

    class SpotlightAnimatorBuilder(private val context: Context) {
        var accentColor: Int = 0
        var animDuration: Long = 0
        var listener: AnimatorEndListener? = null
        var container: ViewGroup? = null
        var steps: Array<SpotlightStep> = emptyArray()

        fun build(): SpotlightAnimator = SpotlightAnimator(
            AnimatedView(context, accentColor),
            requireNotNull(container) { "the tour needs a container" },
            steps, animDuration, listener
        )
    }
}
