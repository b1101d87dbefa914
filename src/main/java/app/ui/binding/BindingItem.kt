/*
 * Base for list items driven by data binding. Its final bind step only clears the root view's
 * selected state, and subclasses cannot override it.
 */
package app.ui.binding

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.LayoutItem

abstract class BindingItem<T : Any, VB : ViewDataBinding>(
) : LayoutItem, BindingConsumer<VB> {

    @CallSuper
    final override fun bindHolder(holder: ItemViewHolder<VB>) {
        holder.binding.root.isSelected = false
    }
}
