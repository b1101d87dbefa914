/*
 * Draws a drawable divider under each RecyclerView child except the last, spanning the list's
 * width between its left and right padding. Subclasses only choose the drawable, a dashed or solid
 * one loaded from resources. Drawing happens in onDrawOver, so dividers paint over item content
 * and reserve no space, because no item offsets are added.
 */
package app.list.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import easy.launcher.base.R

abstract class DividerDecoration(
    private val divider: Drawable
) : RecyclerView.ItemDecoration() {

    final override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // No divider is drawn below the last child.
        val childCount = parent.childCount
        // With three children, i takes the values 0 and 1. With zero or one child the range is
        // empty and nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider begins below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    /**
     * The drawable is force-unwrapped, so a null resource lookup throws when the decoration is
     * constructed.
     */
    internal class DashedDividerDecoration(context: Context) :
        DividerDecoration(ContextCompat.getDrawable(context, R.drawable.divider_dashed)!!)

    internal class SolidDividerDecoration(context: Context) :
        DividerDecoration(ContextCompat.getDrawable(context, R.drawable.divider_solid)!!)
}
