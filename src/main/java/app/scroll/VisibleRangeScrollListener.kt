/*
 * Follows small scrolls of a RecyclerView laid out by a LinearLayoutManager. lastRange keeps the
 * visible first-to-last positions, and pendingRange keeps the positions just beyond the edge in
 * the scroll direction. Each onScrolled compares the new visible range with lastRange to pick a
 * direction, builds the stepped range past that edge, and removes positions already held in
 * pendingRange.
 */
package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chars.range.CurrentConditionsJob
import chars.range.IntRange2

class VisibleRangeScrollListener<P> : RecyclerView.OnScrollListener() {

    var itemCount = 0
    var lastRange: CurrentConditionsJob? = null
    var pendingRange: IntRange2? = null

    init {
        throw NullPointerException()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // no scroll happened
        if (dx == 0 && dy == 0) return

        // large jumps are ignored
        if (Math.abs(dx) > 75 || Math.abs(dy) > 75) {
            return
        }

        itemCount = recyclerView.adapter?.itemCount ?: 0
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // Missing positions, or positions at or beyond itemCount after the data shrank, reset both
        // ranges to EMPTY.
        if (first == RecyclerView.NO_POSITION || first >= itemCount || last == RecyclerView.NO_POSITION || last >= itemCount) {
            lastRange = CurrentConditionsJob.EMPTY
            pendingRange = CurrentConditionsJob.EMPTY
            return
        }
        val range = CurrentConditionsJob(first, last)
        if (range == lastRange) return

        val previous = lastRange
        // With no previous range, or when either edge moved to a higher index, the scroll counts
        // as downward. Previous 3..8 followed by 4..9 gives down.
        val scrollDown = previous == null || first > previous.first || range.last > previous.last
        // From visible 4..9 going down, from is 10 and to is 9. From 2..7 going up, from is 1 and
        // to is 2. Both ends are then clamped into 0..itemCount-1.
        val from = (if (scrollDown) last + 1 else first - 1)
        val to = (if (scrollDown) from - 1 else from + 1)
            .coerceAtLeast(0)
            .coerceAtMost(itemCount - 1)
        val step = if (scrollDown) 1 else -1

        val newRange = IntRange2(from.coerceAtLeast(0).coerceAtMost(itemCount - 1), to, step)
        val newPositions = newRange.toMutableSet()
        // Positions stored by the previous call are removed, so only positions not yet recorded
        // remain.
        pendingRange?.let { newPositions.removeAll(it) }
        val positions = newPositions.iterator()
        if (positions.hasNext()) {
            positions.next()
            // there is no handler for newly reached positions
            throw NullPointerException()
        }
        // Both ranges are stored only when no new positions were left.
        lastRange = range
        pendingRange = newRange
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
