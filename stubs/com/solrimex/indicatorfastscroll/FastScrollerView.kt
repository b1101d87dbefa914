// Stand-in for the indicator fast-scroll widget (not served; the tree keeps only parts of it under
// this package): the all-apps list's letter column. It shows the list's section letters beside the
// list; a touch on one tells the callbacks and, unless turned off, scrolls the list to it.
package com.solrimex.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

sealed class FastScrollItemIndicator {
    data class Text(val text: String) : FastScrollItemIndicator()
}

class FastScrollerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface ItemIndicatorSelectedCallback {
        fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int)
    }

    val itemIndicatorSelectedCallbacks: MutableList<ItemIndicatorSelectedCallback> = ArrayList()

    var useDefaultScroller = true

    private var recyclerView: RecyclerView? = null
    private var getItemIndicator: (Int) -> FastScrollItemIndicator? = { null }
    private var showIndicator: ((FastScrollItemIndicator, Int, Int) -> Boolean)? = null

    /** The indicators shown, each with the position of the first item it stands for. */
    private var indicators: List<Pair<FastScrollItemIndicator, Int>> = emptyList()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setupWithRecyclerView(
        recyclerView: RecyclerView,
        getItemIndicator: (Int) -> FastScrollItemIndicator?,
        showIndicator: ((FastScrollItemIndicator, Int, Int) -> Boolean)? = null,
    ) {
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        this.showIndicator = showIndicator
        // The list's items change with each load and filter; the letters follow at its next layout.
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> post { updateIndicators() } }
        updateIndicators()
    }

    private fun updateIndicators() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        val found = LinkedHashMap<FastScrollItemIndicator, Int>()
        for (position in 0 until count) {
            getItemIndicator(position)?.let { found.putIfAbsent(it, position) }
        }
        val shown = found.toList().filterIndexed { index, (indicator, _) ->
            showIndicator?.invoke(indicator, index, found.size) ?: true
        }
        if (shown == indicators) return
        indicators = shown
        removeAllViews()
        shown.forEach { (indicator, _) ->
            addView(TextView(context).apply {
                text = (indicator as FastScrollItemIndicator.Text).text
                gravity = Gravity.CENTER
            }, LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f))
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indicators.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = (event.y / height * indicators.size).toInt().coerceIn(0, indicators.size - 1)
                val (indicator, position) = indicators[index]
                val child = getChildAt(index)
                val centerY = if (child != null) child.top + child.height / 2 else event.y.toInt()
                if (useDefaultScroller) recyclerView?.scrollToPosition(position)
                itemIndicatorSelectedCallbacks.forEach { it.onItemIndicatorSelected(indicator, centerY, position) }
                selected = indicator
            }
            else -> selected = null
        }
        return true
    }

    /** The indicator under the finger while the column is touched (the thumb shows it). */
    internal var selected: FastScrollItemIndicator? = null
        set(value) {
            field = value
            thumbs.forEach { it.show(value) }
        }

    internal val thumbs = ArrayList<FastScrollerThumbView>()
}
