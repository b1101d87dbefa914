/*
 * Scroll listener that ignores the deltas and runs the given callback on every onScrolled call,
 * including the ones RecyclerView makes with zero offsets after layout.
 */
package launcher.hiddenapps

import androidx.recyclerview.widget.RecyclerView
import androidx.room.a_2

class ScrollCallbackListener(callback: a_2) : RecyclerView.OnScrollListener() {
    val callback: Runnable = callback

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        callback.run()
    }
}
