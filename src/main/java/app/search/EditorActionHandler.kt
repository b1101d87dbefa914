/*
 * Submits the search field's text on the keyboard's search action, but only when the field is not
 * empty.
 */
package app.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import easy.launcher.search.SearchActivity

class EditorActionHandler(val activity: SearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && v.text.isNotEmpty()) {
            activity.performSearch(v.text.toString(), "search_bar_submit")
        }

        // Returns true for every action, even when nothing was searched.
        return true
    }
}
