package remote

import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.data.api.model.CpaCategory
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API of the offers (CPA) backend. Offer lists come back as a [CpaResponse] window:
 * startResult..endResult (1-based) of totalResults, under a resultId that a next page sends back
 * together with startFrom = endResult + 1.
 */
interface ApiService {

    @GET("api/v1/offers")
    suspend fun getOffers(@Query("n") count: Int): Response<CpaResponse>

    @GET("api/v1/offers/drawer")
    suspend fun getDrawerOffers(@Query("n") count: Int): Response<CpaResponse>

    @GET("api/v1/categories")
    suspend fun getCategories(): Response<List<CpaCategory>>

    @GET("api/v1/offers/{store}")
    suspend fun getOffers(
        @Path("store") store: String,
        @Query("categoryId") categoryId: Int,
        @Query("startFrom") startFrom: Int,
        @Query("resultId") resultId: String?,
    ): Response<CpaResponse>

    @GET("api/v1/offers/{store}")
    suspend fun getCategoryOffers(
        @Path("store") store: String,
        @Query("categoryId") categoryId: Int,
        @Query("startFrom") startFrom: Int,
        @Query("resultId") resultId: String?,
    ): Response<CpaResponse>
}
