/*
 * Base decoration that gives fixed left, top, right and bottom offsets to the items a subclass's
 * predicate accepts. Every other item gets the default offsets, which are zero.
 */
package app.list.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SpacingDecoration(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    abstract fun isOffsetPosition(position: Int): Boolean

    final override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // getChildAdapterPosition returns NO_POSITION (-1) for views not bound to an adapter item,
        // so the predicate can receive -1.
        if (isOffsetPosition(parent.getChildAdapterPosition(view))) {
            outRect.set(left, top, right, bottom)
        } else super.getItemOffsets(outRect, view, parent, state)
    }
}
