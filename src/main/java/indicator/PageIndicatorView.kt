/*
 * Draws one slot per page of the attached ViewPager and a checked-colour slider placed by the
 * current position plus the scroll offset. setupWithViewPager subscribes the view to page changes,
 * and refreshIndicator reads the page count that measuring and drawing depend on.
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of page slots with a slider over the current page that follows the pager's scrolling.
 * [style] gives sizes and colours; [refreshIndicator] re-reads the page count.
 */
open class PageIndicatorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    class Style {
        var normalWidth: Float = 0f
        var checkedWidth: Float = 0f
        var height: Int = 0
        var gap: Float = 0f
        var normalColor: Int = 0
        var checkedColor: Int = 0
        var slideMode: Int = 0
        var indicatorStyle: Int = 0
    }

    val style = Style()

    private var orientation = 0
    private var viewPager: ViewPager? = null
    private var pageCount = 0
    private var position = 0
    private var positionOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        requestLayout()
    }

    /**
     * Detaches from any earlier pager first, so only one pager moves the slider.
     */
    fun setupWithViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        position = pager.currentItem
        refreshIndicator()
    }

    /**
     * Call again when the adapter's count changes; with no adapter the count is 0 and nothing is
     * drawn.
     */
    open fun refreshIndicator() {
        pageCount = viewPager?.adapter?.count ?: 0
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 5 pages, normalWidth 10 and gap 6 give 5*10 + 4*6 = 74; with 0 pages the gap
        // term is clamped to 0, so the width is 0.
        val width = (pageCount * style.normalWidth + (pageCount - 1).coerceAtLeast(0) * style.gap).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(style.height + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page gets no indicator, though onMeasure still reserves its width.
        if (pageCount <= 1) return
        val step = style.normalWidth + style.gap
        val top = paddingTop.toFloat()
        paint.color = style.normalColor
        for (i in 0 until pageCount) {
            val left = paddingLeft + i * step
            rect.set(left, top, left + style.normalWidth, top + style.height)
            canvas.drawRect(rect, paint)
        }
        paint.color = style.checkedColor
        // Example: step 16, position 2 and offset 0.25 put the slider at paddingLeft + 36, a
        // quarter of the way from slot 2 to slot 3.
        val left = paddingLeft + (position + positionOffset) * step
        rect.set(left, top, left + style.checkedWidth, top + style.height)
        canvas.drawRect(rect, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Only applied while no scroll offset is pending, so a selection reported mid-swipe
        // doesn't make the slider jump ahead of onPageScrolled.
        if (positionOffset == 0f) {
            this.position = position
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
