/*
 * Replaces the list's edge glow with a bounce: pulling past an edge shifts the whole list's
 * translationY, and releasing or flinging into the edge starts a spring back to 0. Each edge
 * direction gets its own SpringEdgeEffect, which cancels its previous spring before any pull or
 * new spring, so only one runs at a time.
 */
package app.allapps

import android.content.Context
import android.graphics.Canvas
import android.view.HapticFeedbackConstants
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

class OvershootEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect = SpringEdgeEffect(view, direction, view.context)

    class SpringEdgeEffect(private val recyclerView: RecyclerView, private val direction: Int, context: Context) : EdgeEffect(context) {

        var spring: SpringAnimation? = null

        override fun onPull(deltaDistance: Float) {
            super.onPull(deltaDistance)
            spring?.cancel()
            applyPullTranslation(deltaDistance)
        }

        override fun onPull(deltaDistance: Float, displacement: Float) {
            super.onPull(deltaDistance, displacement)
            spring?.cancel()
            applyPullTranslation(deltaDistance)
        }

        // Counts as finished whenever no spring is running, including before any fling or release.
        override fun isFinished(): Boolean {
            return spring?.isRunning != true
        }

        override fun onAbsorb(velocity: Int) {
            super.onAbsorb(velocity)
            recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // Half the fling velocity, negated at the bottom edge so the list moves up; e.g.
            // velocity 2000 at the bottom gives -1000.
            val translationVelocity = 0.5f * velocity * if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
            spring?.cancel()
            spring = createSpringAnimation()?.apply {
                setStartVelocity(translationVelocity)
                start()
            }
        }

        override fun onRelease() {
            super.onRelease()
            // A spring starts only if the list was actually displaced.
            if (recyclerView.translationY != 0f) {
                spring?.cancel()
                spring = createSpringAnimation()?.apply { start() }
            }
        }

        // Draws nothing; the effect shows only through the list's translation.
        override fun draw(canvas: Canvas): Boolean {
            return false
        }

        fun createSpringAnimation(): SpringAnimation? {
            val position = 0f

            return SpringAnimation(recyclerView, SpringAnimation.TRANSLATION_Y).apply {
                spring = SpringForce()
                        .setFinalPosition(position)
                        .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                        .setStiffness(SpringForce.STIFFNESS_LOW)
            }
        }

        fun applyPullTranslation(deltaDistance: Float) {
            // Shift equals width × delta × 0.2, upward at the bottom edge: a 1080 px wide list
            // pulled by 0.1 moves 21.6 px.
            recyclerView.translationY += recyclerView.width * (if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1) * deltaDistance * 0.2f
        }

    }

}
