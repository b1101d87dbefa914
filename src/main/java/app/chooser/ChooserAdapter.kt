/*
 * Binds LayoutItem rows and passes the given AppSelectionHandler to ListBindingAdapter as its
 * callbacks.
 */
package app.chooser

import app.binding.ListBindingAdapter
import ui.items.LayoutItem

internal class ChooserAdapter(callbacks: AppSelectionHandler) : ListBindingAdapter<LayoutItem>(callbacks)
