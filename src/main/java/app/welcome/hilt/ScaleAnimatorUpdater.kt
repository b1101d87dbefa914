/*
 * Animates the horizontal scale of the welcome line, completing the whole scale within the first
 * half of the animator's run.
 */
package app.welcome.hilt

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.databinding.WelcomeBinding
import kotlin.math.min

class ScaleAnimatorUpdater(
    val binding: WelcomeBinding,
    val lineInterpolator: AccelerateDecelerateInterpolator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The fraction is doubled and capped at 1, so 0.25 maps to 0.5, and from 0.5 on the line
        // stays at full scale.
        val scale = lineInterpolator.getInterpolation(
            min(valueAnimator.animatedFraction * 2f, 1f)
        )
        binding.line.scaleX = scale
    }
}
