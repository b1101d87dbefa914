/*
 * Asks the popup host, via showAbove, to display the MRU widget hint string for the given widget.
 */
package app.actions

import easy.launcher.R
import app.popup2.HintPopupView
import easy.launcher.workspace.widget.mru.MruAppsWidgetView

internal class MruWidgetTextAction(
  private val host: HintPopupView,
  private val widget: MruAppsWidgetView,
) : () -> Unit {
  override fun invoke() {
    host.showAbove(widget, R.string.spotlight_mru_widget)
  }
}
