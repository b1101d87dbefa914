/*
 * Turns page scroll progress into target values for the indicator's n and o, calling
 * animateToFinalPosition on each. Dot x positions are read from the left edge of each dot's parent
 * ViewGroup in indicator.a, and the page count is the size of that list.
 */
package app.indicator

import android.view.ViewGroup
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

internal class WormPageListener(private val indicator: WormDotsIndicator) : ScrollTracker() {

    override fun getPageCount(): Int {
        return indicator.a.size
    }

    override fun notifyScrolled(scrollPosition: Float, currentPosition: Int, newPosition: Int) {
        // A newPosition of -1 falls back to the current position, so both x values come from the
        // same dot.
        val targetPosition = if (newPosition != -1) newPosition else currentPosition
        val currentDotPositionX = indicator.a[currentPosition].parent.let {
            it as ViewGroup
        }.left.toFloat()
        val selectedDotPositionX = indicator.a[targetPosition].parent.let {
            it as ViewGroup
        }.left.toFloat()
        var endLeftX = 0f
        var endRightX = 0f
        // The ranges overlap, so exactly 0.1 falls in the first branch. Values above 0.9 or below
        // 0 go to the last branch. Worked case: current left 0, selected left 40, dotsSize 16 and
        // progress 0.5 give endLeftX 0 and endRightX 56.
        when (scrollPosition) {
            in 0f..0.1f -> {
                endLeftX = currentDotPositionX
                endRightX = indicator.dotsSize
            }
            in 0.1f..0.9f -> {
                endLeftX = currentDotPositionX
                endRightX = indicator.dotsSize + (selectedDotPositionX - currentDotPositionX)
            }
            else -> {
                endLeftX = selectedDotPositionX
                endRightX = indicator.dotsSize
            }
        }
        indicator.n?.animateToFinalPosition(endLeftX)
        indicator.o?.animateToFinalPosition(endRightX)
    }

    override fun notifySelectionChanged() {

    }
}
