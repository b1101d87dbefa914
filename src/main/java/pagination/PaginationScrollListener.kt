package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a downward scroll brings the end of the list within
 * visibleThreshold rows. loadMore returns whether a page was requested; while that page loads,
 * isLoading stays true and no other page is asked for. The screen clears isLoading when the page
 * arrives.
 */
class PaginationScrollListener(private val loadMore: () -> Boolean) : RecyclerView.OnScrollListener() {
    var visibleThreshold = 5
    var isLoading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || isLoading) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() + visibleThreshold >= layoutManager.itemCount - 1) {
            isLoading = loadMore()
        }
    }
}
