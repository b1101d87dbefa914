/*
 * Flashes the background of the RecyclerView row at index, once, after the next layout of the view
 * this listener is registered on. The colour swings between the row's tint default colour and the
 * theme primary colour at low alpha.
 */
package app.settings

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.activity2.colorPrimary
import easy.launcher.settings.SettingsActivity.LauncherSettingsFragment

class HighlightLayoutListener(
    private val recyclerView: RecyclerView,
    private val index: Int,
    private val fragment: LauncherSettingsFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the flash runs on only one layout pass. If the row is not laid out at
        // that point, nothing happens and there is no retry.
        view.removeOnLayoutChangeListener(this)
        val layout = recyclerView.layoutManager
        val targetView = layout?.findViewByPosition(index)
        if (targetView != null) {
            val ctx = fragment.requireActivity()
            val primaryColor = ctx.colorPrimary.let { colorPrimary ->
                ColorUtils.setAlphaComponent(colorPrimary, 0x24)
            }
            // A row without a background tint starts from 0, which is fully transparent.
            val defaultColor = targetView.backgroundTintList?.defaultColor ?: 0

            // The "backgroundColor" property is animated through the view's setBackgroundColor,
            // with ArgbEvaluator blending the two colours.
            val flashAnim = ObjectAnimator.ofObject(
                targetView,
                "backgroundColor",
                ArgbEvaluator(),
                defaultColor,
                primaryColor
            )
            flashAnim.interpolator = AccelerateDecelerateInterpolator()
            flashAnim.duration = 300
            // Five repeats in REVERSE mode give six 300 ms passes, 1800 ms in all, alternating
            // default to primary and back, so the flash ends on defaultColor.
            flashAnim.repeatCount = 5
            flashAnim.repeatMode = ValueAnimator.REVERSE
            flashAnim.start()
        }
    }
}
