/*
 * Merges collections and filters item lists: plus adds a collection to a nullable receiver, and
 * filterValid copies the usable entries into a new ItemList.
 */
package collections

import items.ListItem
import lists.ItemList

fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
    return when {
        collection.isEmpty() -> this
        this == null -> collection
        // A LinkedHashSet receiver is changed in place and returned; any other receiver is copied
        // into a new set, so duplicates are dropped.
        this is LinkedHashSet<T> -> {
            addAll(collection)
            this
        }
        else -> toMutableSet().let {
            it.addAll(collection)
            it
        }
    }
}

// Keeps the non-null items that are not the shared empty placeholder.
fun filterValid(list: ArrayList<ListItem?>): ItemList<ListItem> {
    val result = ItemList<ListItem>()
    for (item in list) {
        if (item != null && item !== ListItem.Empty) {
            result.add(item)
        }
    }
    return result
}
