/*
 * Fades and slides a title view as a RecyclerView scrolls. While the first item is on screen, the
 * share of it scrolled away sets the title's alpha and lifts it from a toolbar-height offset. The
 * toolbar height is cached on the first scroll-state change, so the offset is zero before then.
 * The layoutManager must be assigned from outside, or scrolling changes nothing.
 */
package ui.toolbarfade

import android.graphics.Rect
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import logging.Logger

class ToolbarScrollListener(
    materialToolbar: MaterialToolbar,
    private val title: TextView
) : RecyclerView.OnScrollListener() {

    private val toolbar: Toolbar = materialToolbar
    private val toolbarRect = Rect()
    private val titleRect = Rect()
    private var toolbarHeight = 0f
    var layoutManager: LinearLayoutManager? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Height is read lazily because the toolbar reports zero until it is laid out; a zero
        // reading is retried on the next state change.
        if (toolbarHeight == 0f) {
            toolbarHeight = toolbar.height.toFloat()
        }
    }

    override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = layoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()

        if (firstVisible == 0) {
            val view = layoutManager.findViewByPosition(firstVisible)
            var percentVisible = 0f
            if (view != null) {
                list.getGlobalVisibleRect(toolbarRect)
                view.getGlobalVisibleRect(titleRect)
                // Share of the first item already scrolled out of the list's visible area
                percentVisible = 1f - (titleRect.bottom - toolbarRect.top).toFloat() / view.height.toFloat()
            }
            // Example: view height 200, title bottom 50 px below list top gives 1 - 0.25 = 0.75
            // alpha and a 0.25 toolbar-height offset; a title bottom above the list top pushes the
            // value past 1, so it is capped.
            if (percentVisible > 1f) {
                percentVisible = 1f
            }
            title.alpha = percentVisible
            val translateY = (1f - percentVisible) * toolbarHeight
            Logger.logger.log("translation y = $translateY, percent vis = $percentVisible")
            title.translationY = translateY
        } else if (firstVisible > 0) {
            // First item fully scrolled past: title shown at rest.
            title.alpha = 1f
            Logger.logger.log("translation y = 0")
            title.translationY = 0f
        } else {
            // Reached when findFirstVisibleItemPosition returns NO_POSITION (-1), e.g. an empty
            // list: title hidden and pushed down one toolbar height.
            title.alpha = 0f
            Logger.logger.log("translation y = $toolbarHeight")
            title.translationY = toolbarHeight
        }
    }
}
