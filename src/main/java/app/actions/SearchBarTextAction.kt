package app.actions

import app.popup2.HintPopupView
import easy.launcher.widget.LauncherSearchBar

internal class SearchBarTextAction(
  private val host: HintPopupView,
  private val searchBar: LauncherSearchBar,
) : () -> Unit {
  /**
   * Unlike the hot-seat and widget actions, this anchors below its view; the trailing 1 is passed
   * through as-is.
   */
  override fun invoke() {
    host.showBelow(searchBar, 2132019892, 1)
  }
}
