/*
 * Arranges items in a left-to-right row and rescales each child's height by its distance from the
 * row's center, after every completed layout and before each horizontal scroll.
 */
package easy.launcher.cpa.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, HORIZONTAL, false) {

    // Shrinks each child vertically by up to 15% the farther it sits from the horizontal center
    fun scaleChildren() {
        val center = width / 2f
        // The divisor is the full width, so a visible child at the edge (distance width/2) only
        // reaches 0.925. For example, width 1000 and a child center at 750 give a distance of 250
        // and a scale of 0.9625.
        val visibleWidth = center + center

        for (i in 0 until childCount) {
            val child: View = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = kotlin.math.abs(center - childCenter).coerceAtMost(visibleWidth)
            val scale = 1 - 0.15F * distance / visibleWidth
            child.scaleY = scale
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Scaling uses the child positions from before this scroll moves them.
        scaleChildren()

        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
