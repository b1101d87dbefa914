package app.actions

import app.popup2.HintPopupView
import easy.launcher.workspace.widget.hotseat.HotSeatButtonView

internal class HotSeatTextAction(
  private val host: HintPopupView,
  private val view: HotSeatButtonView,
) : () -> Unit {
  /**
   * Every call anchors the hint popup above this hot-seat button view.
   */
  override fun invoke() {
    host.showAbove(view, 2132019890)
  }
}
