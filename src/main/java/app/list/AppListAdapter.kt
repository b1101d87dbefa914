/*
 * Shows app items in a binding-backed list and filters them by a text query. updateItems keeps a
 * full copy of the items and shows it unfiltered. The filter reads that copy in performFiltering
 * on a worker thread, and publishResults pushes the result through the same applyFilteredList
 * path. Row identity and contents are compared through AppItem's isSupportedType and
 * isSupportedItem.
 */
package app.list

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import app.allapps2.AllAppsCallbacks
import app.allapps2.AppItem
import app.allapps2.LauncherAppItem
import app.binding.ListBindingAdapter
import java.util.Locale

class AppListAdapter(callbacks: AllAppsCallbacks, private val searchFunction: (String) -> List<AppItem>) : ListBindingAdapter<AppItem>(callbacks), Filterable {

    private var allItems: List<AppItem> = emptyList()
    private val filteredItems = arrayListOf<AppItem>()

    override fun createDiffCallback(items: List<AppItem>): DiffUtil.Callback {
        return AppListDiffCallback(this.items, items)
    }

    override fun updateItems(items: List<AppItem>) {
        // A new list, not a refill, so a filter running on its worker thread reads a list that no
        // longer changes.
        allItems = items.toList()
        // Shows the whole list, so a filter that was in effect before the update is dropped until
        // it runs again.
        applyFilteredList(allItems)
    }

    /**
     * filteredItems is one reused list; it is refilled here and then handed to the superclass as
     * the shown items.
     */
    private fun applyFilteredList(items: List<AppItem>) {
        filteredItems.clear()
        filteredItems += items
        super.updateItems(filteredItems)
    }

    override fun getFilter(): Filter = AppListFilter()

    class AppListDiffCallback(
        private val oldItems: List<AppItem>,
        private val newItems: List<AppItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].isSupportedType(newItems[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].isSupportedItem(newItems[newItemPosition])
    }

    private inner class AppListFilter : Filter() {

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val results = FilterResults()
            // Lowercasing with Locale.ROOT, here and on each label, makes the match ignore case
            // whatever the device language.
            val searchQuery = charSequence?.toString()?.lowercase(Locale.ROOT)
            // A null or empty query returns every item. Otherwise only LauncherAppItem labels are
            // matched by substring: the query "Cam" becomes "cam" and matches "Camera". The
            // searchFunction results are appended after the local matches without removing
            // duplicates.
            if (!searchQuery.isNullOrEmpty()) {
                val localResultsList = allItems.filterIsInstance(LauncherAppItem::class.java)
                    .filter { launcherItem -> launcherItem.launcherApp.label.lowercase(Locale.ROOT).contains(searchQuery) }
                val systemResultsList = searchFunction(searchQuery)
                results.values = localResultsList + systemResultsList
            } else {
                results.values = allItems
            }
            return results
        }

        /**
         * Runs on the main thread and replaces the shown list with the filter's result.
         */
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            val filteredList = filterResults.values as List<AppItem>
            applyFilteredList(filteredList)
        }
    }
}
