/*
 * Asks the popup host, via showBelow, to display the search bar hint string for the given bar.
 */
package app.actions

import easy.launcher.R
import app.popup2.HintPopupView
import easy.launcher.widget.LauncherSearchBar

internal class SearchBarTextAction(
  private val host: HintPopupView,
  private val searchBar: LauncherSearchBar,
) : () -> Unit {
  override fun invoke() {
    host.showBelow(searchBar, R.string.spotlight_search_bar, 1)
  }
}
