/*
 * Re-anchors the popup label to its container's top and bottom and sets its final text.
 */
package app.actions

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.popup2.HintPopupView
import easy.launcher.R

internal class ResultLayoutAction(
  private val host: HintPopupView,
) : () -> Unit {
  override fun invoke() {
    val constraints = ConstraintSet().apply {
      // Cloning keeps the container's existing constraints, so applyTo rewrites only the label's
      // vertical links.
      clone(host.container)
      connect(R.id.hint_label, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
      // Tying both top and bottom to the parent centres the label at the default bias.
      connect(R.id.hint_label, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
      with(host) { applyGravity(1) }
      applyTo(host.container)
    }
    val textView = host.label.apply {
      setText(R.string.spotlight_tour_done)
    }
    val lp = textView.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(
      0,
      0,
      0,
      0,
    )
  }
}
