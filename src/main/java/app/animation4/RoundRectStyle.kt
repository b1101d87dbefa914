/*
 * Draws an animated point as a rounded rectangle centred on the point, sized by the animated
 * radius, with duration and interpolator fixed to the companion defaults.
 */
package app.animation4

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

class RoundRectStyle(private val height: Float, private val width: Float, private val cornerRadius: Float) : AnimatedPointRenderer {

    override val duration = DEFAULT_DURATION
    override val interpolator: TimeInterpolator = INTERPOLATOR

    override fun draw(canvas: Canvas, point: PointF, radius: Float, paint: Paint) {
        // The radius scales the configured size. For example, width 4 and radius 3 give a
        // half-width of 6, so the rectangle spans x-6 to x+6.
        val scaledWidth = width / 2 * radius
        val scaledHeight = height / 2 * radius

        val rect = point.run {
            RectF(x - scaledWidth, y - scaledHeight, x + scaledWidth, y + scaledHeight)
        }

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    companion object {
        val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        val INTERPOLATOR = DecelerateInterpolator(2F)


    }
}
