/*
 * Provides a binding adapter that replaces any CallbackSpacingDecoration on a RecyclerView with
 * one built from the spacing attributes, so repeated binds do not stack spacing.
 */
package app.databinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.list.decor.CallbackSpacingDecoration

object RecyclerSpacingBindings {

    @JvmStatic
    @BindingAdapter(value = ["spacingHorizontal", "spacingVertical"], requireAll = false)
    fun setRecyclerSpacing(
        recyclerView: RecyclerView,
        horizontal: Float,
        vertical: Float
    ) {
        // Walk backwards so removals do not shift the indices still to be checked
        for (i in (0 until recyclerView.itemDecorationCount).reversed()) {
            if (recyclerView.getItemDecorationAt(i) is CallbackSpacingDecoration) {
                recyclerView.removeItemDecorationAt(i)
            }
        }
        // Float sizes are truncated, so 12.7 becomes 12; with requireAll false, an unset attribute
        // arrives as 0.
        recyclerView.addItemDecoration(
            CallbackSpacingDecoration(horizontal.toInt(), vertical.toInt())
        )
    }
}
