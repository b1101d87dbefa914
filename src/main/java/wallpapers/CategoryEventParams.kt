/*
 * Works as a map-filling function that stores the category under item_category.
 */
package wallpapers

internal class CategoryEventParams(val category: String) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["item_category"] = category
    }
}
