/*
 * Builds a spotlight tour over the toolbar and serves as its animation listener. buildSequence
 * reads the controller's color, duration, binding and launcher to configure a SpotlightAnimator
 * with up to two steps: the search view when it is found, then the binding's icon. Each step's
 * source action shows a hint popup anchored to its target. When the animation ends, the controller
 * runs its callback, which has effect only if set before then.
 */
package app.allapps

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.animation2.AnimatorEndListener
import app.animation2.SpotlightAnimator
import app.animation2.SpotlightStep
import app.animation4.CircleStyle
import app.databinding.ToolbarFragmentBinding
import app.popup2.HintPopupView
import app.popup2.SpotlightSource
import easy.launcher.Launcher
import easy.launcher.R
import logging.Logger2

class OnboardingTourController(
    val launcher: Launcher,
    val binding: ToolbarFragmentBinding,
) : AnimatorEndListener {

    private val accentColor = ContextCompat.getColor(launcher, R.color.spotlight_highlight)

    /**
     * System short animation time in milliseconds, widened to Long when the animator is built.
     */
    private val animDuration = launcher.resources.getInteger(android.R.integer.config_shortAnimTime)

    /**
     * Run on each onEnded call; null means nothing happens when the tour finishes.
     */
    var callback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun buildSequence(controller: OnboardingTourController, popup: HintPopupView): SpotlightAnimator {
            return SpotlightAnimator.SpotlightAnimatorBuilder(controller.launcher).apply {
                accentColor = controller.accentColor
                animDuration = controller.animDuration.toLong()
                listener = controller
                // The toolbar root must already have a ViewGroup parent, otherwise this cast
                // throws.
                container = controller.binding.root.parent as ViewGroup
                // first step
                val searchInsertText: View? = with(controller) {
                    binding.toolbar.findViewById(R.id.searchView)
                }
                // A missing search view yields null, so the tour skips this step instead of
                // failing.
                val firstStem = searchInsertText?.run {
                    SpotlightStep.SpotlightStepBuilder().apply {
                        target = searchInsertText
                        this.popup = popup
                        // The circle radius is half the target's width, so a view not yet laid out
                        // (width 0) gets a zero radius.
                        style = CircleStyle(searchInsertText.width / 2f)
                        source = SpotlightSource(PopupAnchorAction(popup, searchInsertText))
                    }.build()
                }
                // second step
                val secondStep = with(controller) {
                    SpotlightStep.SpotlightStepBuilder().apply {
                        target = binding.icon
                        this.popup = popup
                        style = CircleStyle(binding.icon.width / 2f)
                        source = SpotlightSource(AllAppsCloseAction(controller, popup))
                    }.build()
                }

                val stepList = arrayOf(
                    firstStem,
                    secondStep,
                ).filterNotNull()
                require(stepList.isNotEmpty()) { "targets should not be empty. " }
                steps = stepList.toTypedArray()
            }.build()
        }
    }

    override fun onStart() {
        Logger2.log("onStarted: ")
    }

    override fun onEnded() {
        Logger2.log("onEnded: ")
        callback?.invoke()
    }
}
