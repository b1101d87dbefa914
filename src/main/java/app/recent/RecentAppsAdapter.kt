/*
 * A binding list adapter for RecentAppItem rows that passes the listener to its base.
 */
package app.recent

import app.binding.ListBindingAdapter

public class RecentAppsAdapter(
    callbacks: ItemActionListener
) : ListBindingAdapter<RecentAppItem>(callbacks)
