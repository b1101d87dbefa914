package app.animation2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import app.animation4.AnimatedPointRenderer

/**
 * The tour's overlay: a dimmed layer in the accent colour over the whole container, with a hole
 * at the current step's target whose size follows [animator] from 0 to 1.
 */
class AnimatedView(context: Context, accentColor: Int) : FrameLayout(context) {

    private val background = ColorUtils.setAlphaComponent(accentColor, 0xB3)

    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var point: PointF? = null
    private var style: AnimatedPointRenderer? = null
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        // The hole clears pixels of this view's own layer only.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // The overlay takes the taps, so the screen below is not used during the tour.
        isClickable = true
    }

    /** Opens the hole at [point] with [style], growing over the style's duration. */
    fun show(point: PointF, style: AnimatedPointRenderer) {
        animator?.cancel()
        this.point = point
        this.style = style
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = style.duration
            interpolator = style.interpolator
            addUpdateListener(InvalidatingUpdateListener(this@AnimatedView))
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(background)
        val point = point ?: return
        val value = animator?.animatedValue as? Float ?: 1f
        style?.draw(canvas, point, value, holePaint)
    }
}
