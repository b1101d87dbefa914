package app.animation4

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

/** Animation style for circle points.
 * @param radiusScale multiplier applied to the animated radius.
 * @param duration animation duration
 * @param interpolator animation interpolator
 */
class CircleStyle(
        private val radiusScale: Float,
        override val duration: Long = DEFAULT_DURATION,
        override val interpolator: TimeInterpolator = INTERPOLATOR
) : AnimatedPointRenderer {

    override fun draw(canvas: Canvas, point: PointF, radius: Float, paint: Paint) {
        // The animated radius is multiplied by radiusScale, so 0.5 draws a circle half as large as
        // the animated value.
        canvas.drawCircle(point.x, point.y, radius * radiusScale, paint)
    }

    companion object {
        /**
         * Converting milliseconds to milliseconds changes nothing, so this is 500 ms.
         */
        val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        /**
         * A factor of 2 slows the end of the animation more sharply than the default of 1.
         */
        val INTERPOLATOR = DecelerateInterpolator(2F)


    }
}
