package wallpapers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal abstract class EndlessScrollListener(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    /**
     * A single Runnable instance is reused for every post.
     */
    private val loadMoreTask: Runnable = Runnable { loadMore() }

    abstract fun isLoading(): Boolean

    abstract fun loadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and scrolls during a load never request another page.
        if (dy < 0 || isLoading()) return
        // Load the next page once the end of the list is within five items
        if (recyclerView.childCount + 5 >= layoutManager.itemCount - layoutManager.findFirstVisibleItemPosition()) {
            // Posted so loadMore runs after this scroll callback returns.
            recyclerView.post(loadMoreTask)
        }
    }
}
