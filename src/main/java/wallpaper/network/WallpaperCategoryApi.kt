/*
 * Retrofit endpoints that return one page of wallpapers for a named category, or the list of
 * category names.
 */
package wallpaper.network

import com.ralvolia.feature.wallpapers.model.Wallpapers
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WallpaperCategoryApi {

    @GET("category/{category}")
    suspend fun getWallpapersInCategory(
        @Path("category") category: String,
        @Query("page") page: Int
    ): Wallpapers

    @GET("category/list")
    suspend fun getCategories(): List<String>
}
