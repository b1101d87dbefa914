/*
 * List adapter for selectable app rows, bound to HiddenAppsItemListener2 callbacks.
 */
package app.hidden2

import app.binding.ListBindingAdapter
import ui.items.LayoutItem

class HiddenAppSelectAdapter(
    callbacks: HiddenAppsItemListener2
) : ListBindingAdapter<LayoutItem>(callbacks)
