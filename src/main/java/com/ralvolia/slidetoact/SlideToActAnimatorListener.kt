/*
 * Listens to a SlideToActView's reset animation. On start it notifies the event listener; on end
 * it marks the animation finished, stops an animated icon, and fires the reset-ended and
 * slide-reset callbacks.
 */
package com.ralvolia.slidetoact

import android.animation.Animator
import android.graphics.drawable.AnimatedVectorDrawable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class SlideToActAnimatorListener(@JvmField val view: SlideToActView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.onSlideToActAnimationEventListener?.onSlideResetAnimationStarted(view)
    }

    override fun onAnimationEnd(animation: Animator) {
        view.animationEnded = true

        val icon = view.icon
        // Both the framework and compat animated vector drawable types are checked because the
        // icon may be either one.
        if (icon is AnimatedVectorDrawable) {
            icon.stop()
        } else if (icon is AnimatedVectorDrawableCompat) {
            icon.stop()
        }

        view.onSlideToActAnimationEventListener?.onSlideResetAnimationEnded(view)
        view.onSlideResetListener?.onSlideReset(view)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
