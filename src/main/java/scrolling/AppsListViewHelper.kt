/*
 * Adapts a RecyclerView to the FastScroller: each hook the scroller registers is hung on a
 * RecyclerView callback, the thumb geometry comes from the vertical scroll range and offset, and
 * jumping to an offset is done as a relative scrollBy.
 */
package scrolling

import android.graphics.Canvas
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fastscroll.SectionProvider
import me.zhanghai.android.fastscroll.FastScroller
import me.zhanghai.android.fastscroll.Predicate

/**
 * The all-apps grid's drag scrollbar on its list: the list's scroll range and offset, and the
 * section title of the first visible item as the popup text.
 */
class AppsListViewHelper(
    private val view: RecyclerView,
    private val sectionProvider: SectionProvider,
) : FastScroller.ViewHelper {

    /**
     * An item decoration's onDraw runs on every draw of the list, so it serves as the pre-draw
     * hook.
     */
    override fun addOnPreDrawListener(onPreDraw: Runnable) {
        view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) = onPreDraw.run()
        })
    }

    override fun addOnScrollChangedListener(onScrollChanged: Runnable) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onScrollChanged.run()
        })
    }

    override fun addOnTouchEventListener(onTouchEvent: Predicate<MotionEvent>) {
        view.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Intercept returns the predicate's answer, so the scroller can claim a drag on its
            // thumb; later events of that gesture reach onTouchEvent, where the answer is not
            // used.
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent) = onTouchEvent.test(event)

            override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
                onTouchEvent.test(event)
            }
        })
    }

    override fun getScrollRange(): Int = view.computeVerticalScrollRange() + view.paddingTop + view.paddingBottom

    override fun getScrollOffset(): Int = view.computeVerticalScrollOffset()

    override fun scrollTo(offset: Int) {
        // scrollBy takes a delta, so the target becomes one: offset 900 from a current 600 scrolls
        // by 300.
        view.scrollBy(0, offset - scrollOffset)
    }

    override fun getPopupText(): CharSequence? {
        val position = (view.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return null
        // Null, so no popup text, when the layout is not linear or no item is visible.
        return if (position == RecyclerView.NO_POSITION) null else sectionProvider.getSectionTitle(position, view)
    }
}
