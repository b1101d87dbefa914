/*
 * Builds one shared Retrofit client for the content host and declares the quick-link and
 * sponsored-content calls it serves. The first call to get creates the SearchApi from the caller's
 * OkHttpClient plus three interceptors fed from the context, and every later call returns that
 * same instance. Gson parses the response bodies into the model classes.
 */
package easy.launcher.data.search

import android.content.Context
import androidx.annotation.Keep
import com.ralvolia.core.analytics.analytics
import easy.launcher.data.search.model.QuickLinksResponse
import easy.launcher.data.search.model.SponsoredContentResponse
import app.network.interceptors.AdvertisingIdInterceptor
import app.network.interceptors.AppVersionInterceptor
import app.network.interceptors.UserClassInterceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import util.getVersionCode

@Keep
object SearchContentApis {

    private const val BASE_URL = "https://content.example/"

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees the fully
     * built instance written inside the lock.
     */
    @Volatile
    private var apiInstance: SearchApi? = null

    /**
     * Only the first call's context and client are used; later calls return the cached API and
     * ignore both arguments. newBuilder leaves the passed client untouched and adds the
     * interceptors to the copy.
     */
    fun get(context: Context, okHttpClient: OkHttpClient): SearchApi {
        // Double-checked lazy creation of the shared API instance
        if (apiInstance == null) {
            synchronized(this) {
                if (apiInstance == null) {
                    apiInstance = createApi(
                        okHttpClient.newBuilder()
                            .addInterceptor(
                                AppVersionInterceptor(
                                    context.packageName,
                                    context.getVersionCode().toInt()
                                )
                            )
                            .addInterceptor(
                                UserClassInterceptor { context.analytics().getString("user_class", null) ?: "" })
                            .addInterceptor(
                                AdvertisingIdInterceptor { context.analytics().getString("advertising_id", null) ?: "" })
                            .build()
                    )
                }
            }
        }
        return apiInstance!!
    }

    private fun createApi(client: OkHttpClient): SearchApi =
        Retrofit.Builder().baseUrl(BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SearchApi::class.java)


    /**
     * Each call returns Retrofit's Response wrapper, so an HTTP error status comes back as a
     * response to inspect rather than an exception, while transport failures are thrown from the
     * suspend call.
     */
    interface SearchApi {
        @GET("api/v2/quicklink")
        suspend fun fetchQuickLinks(@Query("n") count: Int): Response<QuickLinksResponse>

        // Entries of dataFilter are appended as extra query parameters after the fixed ones.
        @GET("api/v1/sponsored/search")
        suspend fun fetchSponsoredSearch(
            @Query("screenName") screenName: String,
            @Query("resultId") resultId: String,
            @Query("startFrom") startFrom: Int,
            @QueryMap dataFilter: Map<String, String>,
        ): Response<SponsoredContentResponse>

        @GET("api/v1/sponsored/targeted")
        suspend fun fetchSponsoredTargeted(
            @Query("topic") topic: String,
            @Query("screenName") screenName: String,
            @Query("resultId") resultId: String,
            @Query("startFrom") startFrom: Int,
            @QueryMap params: Map<String, String>,
        ): Response<SponsoredContentResponse>

    }
}
