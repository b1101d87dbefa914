/*
 * Applies fixed left, top, right and bottom offsets to items whose adapter position a subclass
 * accepts; the base accepts none, so other items keep RecyclerView's default offsets.
 */
package wallpapers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal open class SpacingItemDecoration(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : RecyclerView.ItemDecoration() {

    open fun isSpacedPosition(position: Int) = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (isSpacedPosition(parent.getChildAdapterPosition(view))) outRect.set(
            left,
            top,
            right,
            bottom
        )
        else super.getItemOffsets(outRect, view, parent, state)
    }
}
