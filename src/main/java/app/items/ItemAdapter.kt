/*
 * Binds ListItem subclasses through the generic list binding adapter, passing the click callbacks
 * on unchanged.
 */
package app.items

import app.binding.ListBindingAdapter

class ItemAdapter<T : ListItem>(callbacks: ItemClickListener<T>) : ListBindingAdapter<T>(callbacks)
