package app.transition

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.transition.AutoTransition
import androidx.transition.Transition
import app.animation.TransitionCallbacks

/**
 * Base of the launch screen: a logo and the app icon over a content card inside a root container.
 * [TransitionRunnable] grows the card and the logo to fill the root, then reports the end.
 */
abstract class BaseLauncherActivity : AppCompatActivity() {

    /** True from the start of the transition until its end has been reported. */
    var isAnimating: Boolean = false

    /** A transition that ends after the screen was left is not reported. */
    val isCancelled: Boolean
        get() = isFinishing || isDestroyed

    abstract fun rootContainer(): ViewGroup

    abstract val contentView: View

    abstract val logoView: View

    abstract val icon: ImageView?

    /** The transition that moves the views to their new bounds; [onEnd] runs when it ends. */
    fun createTransition(onEnd: () -> Unit): Transition =
        AutoTransition()
            .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .addListener(TransitionCallbacks({ onEnd() }, null, null, null, null))
}
