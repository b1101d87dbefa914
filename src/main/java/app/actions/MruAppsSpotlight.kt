/*
 * Runs a four-step guided spotlight over the launcher: the hotseat all-apps card, the MRU apps
 * card, the search bar, and a final step at point (0, 0). showWhenLaidOut stores the end callback
 * and waits until the MRU apps host has a settled layout, because createSpotlight reads view sizes
 * for the highlight shapes. One HintPopupView is shared by all steps, and each click on it
 * advances the animator by one step. This object is the animator's listener, so onEnded runs the
 * stored callback and drops the animator reference.
 */
package app.actions

import easy.launcher.R
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.animation2.AnimatorEndListener
import app.animation2.SpotlightAnimator
import app.animation2.SpotlightStep
import app.animation4.CircleStyle
import app.animation4.RoundRectStyle
import app.databinding.LauncherMainBindingBase
import app.popup2.HintPopupView
import app.popup2.SpotlightSource
import app.workspace.ui.BindingCardView
import easy.launcher.Launcher
import logging.Logger2

/**
 * Spotlight animation creation for the app.
 */
class MruAppsSpotlight(
    val launcher: Launcher,
    val binding: LauncherMainBindingBase
) : AnimatorEndListener {

    /**
     * Read once at construction; every spotlight built by this object uses it as the accent color.
     */
    val highlightColor = ContextCompat.getColor(launcher, R.color.spotlight_highlight)
    val animDuration =
        launcher.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    /**
     * Shared corner radius for the two card steps; the search bar step instead uses half its own
     * height, which gives fully rounded ends.
     */
    val cornerRadius =
        launcher.resources.getDimensionPixelSize(R.dimen.workspace_card_corner_radius).toFloat()

    var onEndedCallback: (() -> Unit)? = null
    var spotlight: SpotlightAnimator? = null

    /**
     * Both branches do the same work; the only difference is whether it runs now or inside a
     * one-shot layout listener. Any spotlight still held in the field is cancelled before the new
     * one starts, and a repeated call replaces the callback.
     */
    fun showWhenLaidOut(callback: () -> Unit) {
        onEndedCallback = callback

        val mruAppsHost = binding.dragLayer.mruApps
        // Sizes read from a view that is not yet laid out, or has a layout pending, could be zero
        // or stale, so building waits for the next layout pass.
        if (!ViewCompat.isLaidOut(mruAppsHost) || mruAppsHost.isLayoutRequested) {
            mruAppsHost.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    val view = HintPopupView(launcher)

                    spotlight?.cancel()
                    // this@MruAppsSpotlight is needed here because a plain this refers to the
                    // anonymous listener.
                    val spotlight = createSpotlight(this@MruAppsSpotlight, view)
                    view.setOnClickListener(SpotlightClickListener(spotlight))

                    spotlight.start()
                    // Stored only after start, so the field names the running animator that a
                    // later call must cancel.
                    this@MruAppsSpotlight.spotlight = spotlight
                }
            })
        } else {
            val view = HintPopupView(launcher)

            spotlight?.cancel()
            val spotlight = createSpotlight(this, view)
            view.setOnClickListener(SpotlightClickListener(spotlight))

            spotlight.start()
            this.spotlight = spotlight
        }
    }

    override fun onStart() {
        Logger2.appLogger.log("onStarted: ")
    }

    override fun onEnded() {
        Logger2.appLogger.log("onEnded: ")
        // Runs the callback passed to the most recent showWhenLaidOut call, if there is one.
        onEndedCallback?.invoke()
        spotlight = null
    }

    class SpotlightClickListener(val animator: SpotlightAnimator) :
        View.OnClickListener {
        override fun onClick(v: View) {
            animator.step = animator.step + 1
        }
    }

    companion object {
        /**
         * Reads the current heights and widths of the three target views, so it must run after
         * they are laid out. showWhenLaidOut ensures this only for the MRU apps host.
         */
        fun createSpotlight(
            anim: MruAppsSpotlight,
            view: HintPopupView
        ): SpotlightAnimator {
            val builder = SpotlightAnimator.SpotlightAnimatorBuilder(anim.launcher)
            builder.accentColor = anim.highlightColor
            builder.animDuration = anim.animDuration
            builder.listener = anim
            builder.container = anim.binding.root as ViewGroup

            val pager = anim.binding.dragLayer
            val allApps = pager.hotSeat.allApps
            // Array order is step order: the all-apps card, the MRU apps card, the search bar,
            // then the final popup step.
            builder.steps = arrayOf(
                createStep(
                    binding = allApps,
                    view = view,
                    style = RoundRectStyle(
                        allApps.height.toFloat(),
                        allApps.width.toFloat(),
                        anim.cornerRadius
                    ),
                    action = HotSeatTextAction(view, allApps)
                ),
                createStep(
                    binding = pager.mruApps,
                    view = view,
                    style = RoundRectStyle(
                        pager.mruApps.height.toFloat(),
                        pager.mruApps.width.toFloat(),
                        anim.cornerRadius
                    ),
                    action = MruWidgetTextAction(view, pager.mruApps)
                ),
                createStep(
                    binding = anim.binding.searchBar,
                    view = view,
                    style = RoundRectStyle(
                        anim.binding.searchBar.height.toFloat(),
                        anim.binding.searchBar.width.toFloat(),
                        anim.binding.searchBar.height / 2f
                    ),
                    action = SearchBarTextAction(view, anim.binding.searchBar)
                ),
                SpotlightStep.SpotlightStepBuilder().apply {
                    // The final step has no target view. It is placed at (0, 0) with a circle of
                    // radius 0, and its source wraps ResultLayoutAction in DelegatingAction rather
                    // than CallbackAction.
                    point = PointF(0f, 0f)
                    popup = view
                    style = CircleStyle(0f)
                    source = SpotlightSource(DelegatingAction(ResultLayoutAction(view)))
                }.build()
            )

            return builder.build()
        }

        /**
         * Builds a step that highlights one card view. The caller sizes the RoundRectStyle from
         * that same view, passing height before width.
         */
        fun createStep(
            binding: BindingCardView<*>,
            view: View,
            style: RoundRectStyle,
            action: () -> Unit
        ): SpotlightStep {
            val builder = SpotlightStep.SpotlightStepBuilder()
            builder.target = binding
            builder.popup = view
            builder.style = style
            builder.source = SpotlightSource(CallbackAction(action))
            return builder.build()
        }

    }
}
