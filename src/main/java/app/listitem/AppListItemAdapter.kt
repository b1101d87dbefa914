/*
 * Binds LayoutItem rows through the shared list adapter with the given callbacks.
 */
package app.listitem

import app.binding.ItemCallbacks
import app.binding.ListBindingAdapter
import ui.items.LayoutItem

class AppListItemAdapter(callbacks: ItemCallbacks) : ListBindingAdapter<LayoutItem>(callbacks)
