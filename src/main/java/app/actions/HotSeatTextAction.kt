/*
 * Asks the popup host, via showAbove, to display the hot seat hint string for the given button.
 */
package app.actions

import easy.launcher.R
import app.popup2.HintPopupView
import easy.launcher.workspace.widget.hotseat.HotSeatButtonView

internal class HotSeatTextAction(
  private val host: HintPopupView,
  private val view: HotSeatButtonView,
) : () -> Unit {
  override fun invoke() {
    host.showAbove(view, R.string.spotlight_hot_seat)
  }
}
