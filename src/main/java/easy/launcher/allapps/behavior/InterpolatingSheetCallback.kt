/*
 * Base callback that clamps each new slide offset to the range 0..1 and runs it through
 * SmoothExpInterpolator. It then hands both the clamped fraction and the interpolated value to
 * subclasses, and it skips any step that repeats the last fraction.
 */
package easy.launcher.allapps.behavior

import android.view.View
import interpolator.SmoothExpInterpolator
import utils.clampIn

abstract class InterpolatingSheetCallback(final override val name: String) : AllAppsBottomSheetBehavior.SheetStateCallback() {

    val interpolator: SmoothExpInterpolator = SmoothExpInterpolator()

    override fun onHidden(bottomSheet: View) {
    }

    override fun onExpanded(bottomSheet: View) {
    }

    abstract fun onInterpolatedSlide(slideFraction: Float, interpolatedSlide: Float)

    var lastSlideFraction: Float = 0f

    final override fun onSlideProgress(bottomSheet: View, slideOffset: Float, newSlideOffset: Float) {
        // Offsets below 0 all clamp to 0, so a run of such steps notifies subclasses only once.
        val slideFraction = newSlideOffset.clampIn(0f, 1f)
        if (slideFraction != lastSlideFraction) {
            val interpolatedSlide = interpolator.getInterpolation(slideFraction)
            onInterpolatedSlide(slideFraction, interpolatedSlide)
        }
        lastSlideFraction = slideFraction
    }
}
