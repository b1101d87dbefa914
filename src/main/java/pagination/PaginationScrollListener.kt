package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the last visible item comes within [visibleThreshold] items of the
 * end of a list with a LinearLayoutManager (either orientation). [loadMore] answers whether it
 * asked; if so the listener stays quiet until the screen sets [isLoading] back to false.
 */
class PaginationScrollListener(private val loadMore: () -> Boolean) : RecyclerView.OnScrollListener() {

    var visibleThreshold = 5

    var isLoading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (isLoading) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return
        if (layoutManager.findLastVisibleItemPosition() + visibleThreshold >= itemCount - 1) {
            isLoading = loadMore()
        }
    }
}
