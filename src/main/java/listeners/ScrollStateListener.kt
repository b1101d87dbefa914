package listeners

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the keyboard when the user starts to drag the list, so that the search keyboard does not
 * cover the results.
 */
class ScrollStateListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView.context.getSystemService(InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }
}
