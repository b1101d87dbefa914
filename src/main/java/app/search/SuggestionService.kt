/*
 * Retrofit API that fetches completions for a query as a raw response body.
 */
package app.search

import app.network.converter.TypeAdapters
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestionService {
    @GET("complete/search?client=firefox")
    @TypeAdapters
    fun fetchSuggestions(@Query("q") query: String): Call<ResponseBody>
}
