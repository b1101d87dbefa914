package app.list.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal abstract class SpacingDecoration(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : RecyclerView.ItemDecoration() {

    abstract fun isOffsetPosition(position: Int): Boolean

    final override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The adapter position can be RecyclerView.NO_POSITION (-1), so the predicate must handle
        // -1.
        if (isOffsetPosition(parent.getChildAdapterPosition(view))) {
            outRect.set(left, top, right, bottom)
        } else super.getItemOffsets(outRect, view, parent, state)
    }
}
