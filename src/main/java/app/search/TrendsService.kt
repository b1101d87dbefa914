/*
 * Retrofit API that fetches the daily trending searches RSS feed for the given geo value.
 */
package app.search

import app.network.converter.Marker2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import search.feed.TrendingSearchResponse

interface TrendsService {
    @GET("trends/trendingsearches/daily/rss")
    @Marker2
    fun fetchTrends(@Query("geo") geo: String): Call<TrendingSearchResponse>
}
