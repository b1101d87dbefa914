/*
 * List adapter for hidden app rows, bound to HiddenAppsItemListener callbacks.
 */
package app.hidden2

import app.binding.ListBindingAdapter
import ui.items.LayoutItem

class HiddenAppListAdapter(
    callbacks: HiddenAppsItemListener
) : ListBindingAdapter<LayoutItem>(callbacks)
