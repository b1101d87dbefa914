/*
 * A binding adapter for mixed layout items that sends item actions to the given handler.
 */
package news

import app.binding.ListBindingAdapter
import ui.items.LayoutItem

class NewsListAdapter(
        callbacks: ItemActionHandler
) : ListBindingAdapter<LayoutItem>(callbacks)
