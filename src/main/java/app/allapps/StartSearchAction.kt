package app.allapps

import android.view.View
import com.cyratra.android.utils.a_2
import easy.launcher.allapps.view.LauncherAppsListFragment
import easy.launcher.search.SearchActivity

class StartSearchAction(private val anchorView: View, private val fragment: LauncherAppsListFragment, private val submitType: String) : (String?) -> Unit {

    /**
     * The query passes through unchanged, null included, and the search field opens focused.
     */
    override fun invoke(query: String?) {
        val searchIntent = SearchActivity.SearchIntentBuilder(anchorView.context).apply {
            startFrom = a_2.m(fragment.requireActivity())
            this.submitType = this@StartSearchAction.submitType
            this.query = query
            focusSearch = true
        }.buildIntent()
        // Started from the anchor's context rather than the fragment's activity.
        anchorView.context.startActivity(searchIntent)
    }

}
