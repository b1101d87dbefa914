/*
 * OkHttp interceptor that appends the fetched user class as a uc query parameter to every request
 * URL.
 */
package app.network.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class UserClassInterceptor(private val userClassFetcher: suspend () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the calling thread on the suspend fetcher for each request before the request
        // proceeds.
        val gaId = runBlocking { userClassFetcher() }
        return chain.proceed(
            chain.request().newBuilder()
                .url(
                    chain.request().url.newBuilder()
                        .addQueryParameter("uc", gaId)
                        .build()
                )
                .build()
        )
    }
}
