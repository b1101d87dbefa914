/*
 * Shows a text hint above or below an anchor view. Construction inflates the layout and styles the
 * label with a rounded surface-colored background and on-surface text. Each show call clones the
 * container's current constraints and re-pins the label to one edge. It then sets the text and
 * offsets the label by a margin taken from the anchor's screen bounds and the system-bar insets.
 */
package app.popup2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.activity2.getScreenBounds
import app.workspace.ui.BindingCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import coroutines.DensityUtils
import easy.launcher.Launcher
import easy.launcher.R
import app.activity2.ThemeColors

@SuppressLint("ViewConstructor")
class HintPopupView(
    val launcher: Launcher
) : FrameLayout(launcher) {

    val container: ConstraintLayout
    val label: TextView

    /**
     * This inflates into this frame, so the container and label lookups by id only work after this
     * call.
     */
    init {
        inflate(launcher, R.layout.long_press_hint, this)
        container = findViewById(R.id.contained_hint)
        label = findViewById(R.id.hint_label)

        // Apply background drawable
        label.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCorners(
                    CornerFamily.ROUNDED,
                    label.resources.getDimensionPixelSize(R.dimen.hint_popup_corner_radius).toFloat()
                )
                .build()
        ).apply {
            fillColor = ColorStateList.valueOf(
                ThemeColors.resolveColor(launcher, com.ralvolia.core.utilities.R.attr.colorSurface)
            )
        }

        // Set text color
        label.setTextColor(
            ColorStateList.valueOf(
                ThemeColors.resolveColor(launcher, com.ralvolia.core.utilities.R.attr.colorOnSurface)
            )
        )
    }

    /**
     * Centers the label horizontally and measures its bottom margin upward from the screen's
     * bottom edge to sit above the anchor.
     */
    fun showAbove(anchor: BindingCardView<*>, @StringRes text: Int) {
        ConstraintSet().apply {
            clone(container)
            connect(R.id.hint_label, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // The clone keeps constraints from an earlier call, so TOP is cleared and the label is
            // not held between both edges.
            clear(R.id.hint_label, ConstraintSet.TOP)
            applyGravity(Gravity.CENTER_HORIZONTAL)
            applyTo(container)
        }
        label.setText(text)
        val bottom = resources.displayMetrics.heightPixels + (insets?.bottom ?: 0)
        val screenTop = anchor.getScreenBounds().top
        // The margin is the distance from the screen bottom, including the bottom inset, up to the
        // anchor's top, plus 48dp. For example, height 2000 plus inset 100 with anchor top 1500
        // gives 600 plus 48dp in pixels.
        val margin = bottom - screenTop + DensityUtils.dpToPx(48)
        (label.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, margin)
    }

    /**
     * START pins only the start edge and END only the end edge. Any other value, such as
     * CENTER_HORIZONTAL, pins both so the label centers.
     */
    fun ConstraintSet.applyGravity(@GravityInt gravity: Int) {
        when (gravity) {
            Gravity.START -> {
                connect(R.id.hint_label, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                clear(R.id.hint_label, ConstraintSet.END)
            }
            Gravity.END -> {
                connect(R.id.hint_label, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                clear(R.id.hint_label, ConstraintSet.START)
            }
            else -> {
                connect(R.id.hint_label, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.hint_label, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
        }
    }

    /**
     * These are read on first use and shared by both show methods; when the result is null, they
     * add 0.
     */
    private val insets: Insets? by lazy {
        ViewCompat.getRootWindowInsets(this@HintPopupView)?.getInsets(WindowInsetsCompat.Type.systemBars())
    }

    fun showBelow(anchor: View, @StringRes text: Int, @GravityInt gravity: Int) {
        ConstraintSet().apply {
            clone(container)
            connect(R.id.hint_label, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            clear(R.id.hint_label, ConstraintSet.BOTTOM)
            applyGravity(gravity)
            applyTo(container)
        }
        label.setText(text)
        // The top margin is the anchor's bottom on screen plus the top system-bar inset.
        val top = anchor.getScreenBounds().bottom + (insets?.top ?: 0)
        (label.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, top, 0, 0)
    }

    /**
     * Clicks go to the container, not to this frame.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        container.setOnClickListener(l)
    }
}
