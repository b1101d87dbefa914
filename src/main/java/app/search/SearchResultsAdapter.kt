/*
 * Binding list adapter of layout items, with the search activity as its callbacks.
 */
package app.search

import app.binding.ListBindingAdapter
import easy.launcher.search.SearchActivity
import ui.items.LayoutItem

class SearchResultsAdapter(callbacks: SearchActivity) : ListBindingAdapter<LayoutItem>(callbacks)
