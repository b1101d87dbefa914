/*
 * Fixed animation parameters: zero duration, one shared linear interpolator and reverse repeat
 * mode, plus a point-drawing hook that draws nothing.
 */
package app.animation3

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import java.util.concurrent.TimeUnit

class AnimationSpec : AnimationParams {

    companion object {
        /**
         * Converting milliseconds to milliseconds leaves 0 unchanged, so the default duration is
         * zero.
         */
        val DEFAULT_DURATION: Long = TimeUnit.MILLISECONDS.toMillis(0L)
        val DEFAULT_INTERPOLATOR = LinearInterpolator()
    }

    override val duration: Long = DEFAULT_DURATION

    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR

    override val repeatMode = ValueAnimator.REVERSE

    override fun drawPoint(canvas: Canvas, point: PointF, paint: Paint) {

    }
}
