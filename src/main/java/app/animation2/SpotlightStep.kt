package app.animation2

import android.graphics.PointF
import android.view.View
import app.animation4.AnimatedPointRenderer
import app.popup2.SpotlightSource

/**
 * One step of a tour: what is lit (the centre of [target], or [point] in the overlay), how
 * ([style]), the hint view shown with it ([popup]) and what places the hint ([source]).
 */
class SpotlightStep private constructor(
    val target: View?,
    val point: PointF,
    val popup: View?,
    val style: AnimatedPointRenderer,
    val source: SpotlightSource?,
) {
    class SpotlightStepBuilder {
        var target: View? = null
        var point: PointF = PointF(0f, 0f)
        var popup: View? = null
        var style: AnimatedPointRenderer? = null
        var source: SpotlightSource? = null

        fun build(): SpotlightStep = SpotlightStep(
            target, point, popup,
            requireNotNull(style) { "a step needs a style" },
            source
        )
    }
}
