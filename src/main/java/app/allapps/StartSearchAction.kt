/*
 * Opens the search activity with the given query, possibly null, and the fixed submit type,
 * recording the current screen as its origin and asking for search focus.
 */
package app.allapps

import android.view.View
import easy.launcher.allapps.view.LauncherAppsListFragment
import easy.launcher.search.SearchActivity
import extensions.screenName

class StartSearchAction(private val anchorView: View, private val fragment: LauncherAppsListFragment, private val submitType: String) : (String?) -> Unit {

    override fun invoke(query: String?) {
        val searchIntent = SearchActivity.SearchIntentBuilder(anchorView.context).apply {
            startFrom = fragment.requireActivity().screenName()
            this.submitType = this@StartSearchAction.submitType
            this.query = query
            focusSearch = true
        }.buildIntent()
        anchorView.context.startActivity(searchIntent)
    }

}
