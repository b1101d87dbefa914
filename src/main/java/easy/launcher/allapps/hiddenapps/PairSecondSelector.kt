/*
 * Returns the item half of a label-to-item pair, discarding the string.
 */
package easy.launcher.allapps.hiddenapps

import app.hidden2.HiddenAppUiItem

object PairSecondSelector : Function1<Pair<String, HiddenAppUiItem>, HiddenAppUiItem> {
    override fun invoke(pair: Pair<String, HiddenAppUiItem>) = pair.second
}
