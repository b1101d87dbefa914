/*
 * Draws a tour step's highlight. AnimatedView passes the 0-to-1 animation fraction as radius,
 * animated over duration with interpolator.
 */
package app.animation4

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface AnimatedPointRenderer {
    fun draw(canvas: Canvas, point: PointF, radius: Float, paint: Paint)

    val duration: Long

    val interpolator: TimeInterpolator
}
