package overlay

import android.view.animation.Animation
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import databinding.AdOverlayBinding

/** When the continue button has slid in, a tap on it leaves the overlay for the destination. */
class AnimationEndListener(
    private val binding: AdOverlayBinding,
    private val activity: NativeAdOverlayActivity,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        binding.continueButton.setOnClickListener { activity.animateOut() }
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
