/*
 * Grows the activity's content and logo views to fill the root container within one delayed
 * transition, then calls onFinished unless the state was cancelled. The steps run in order: the
 * icon's hiding is scheduled 50 ms ahead, the transition begins, then the padding and size changes
 * it animates are applied.
 */
package app.transition

import android.view.ViewGroup
import androidx.transition.TransitionManager

/**
 * Runnable that starts a delayed transition expanding the content views to fill the root container
 */
class TransitionRunnable(
    group: ViewGroup?,
    private val state: BaseLauncherActivity,
    private val onFinished: () -> Unit,
    private val padding: IntArray
) : Runnable {


    private val container = group

    override fun run() = state.run {
        icon?.let { it.postDelayed(HideViewRunnable(it), 50L) }
        // This must come before the layout changes below so that the transition captures and
        // animates them.
        TransitionManager.beginDelayedTransition(
            rootContainer(),
            createTransition {
                // A cancelled run skips both clearing isAnimating and the callback.
                if (isCancelled) return@createTransition
                isAnimating = false
                onFinished()
            }
        )
        contentView.setPadding(0, 0, 0, 0)
        contentView.layoutParams?.let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        logoView.setPadding(0, 0, 0, 0)
        logoView.layoutParams?.let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // padding must hold at least four values, read as left, top, right, bottom.
        rootContainer().setPadding(padding[0], padding[1], padding[2], padding[3])
        contentView.requestLayout()
    }
}
