/*
 * Identifies one page of wallpapers to fetch for a category.
 */
package wallpapers

data class WallpapersRequest(val category: String, val page: Int)
