/*
 * OkHttp interceptor that appends fixed packageName and versionCode query parameters to every
 * request URL.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AppVersionInterceptor(private val packageName: String, private val versionCode: Int) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addQueryParameter appends, so a request that already has these names ends up with
        // duplicate parameters.
        return chain.proceed(
            chain.request().newBuilder()
                .url(
                    chain.request().url.newBuilder()
                        .addQueryParameter("packageName", packageName)
                        .addQueryParameter("versionCode", "$versionCode")
                        .build()
                )
                .build()
        )
    }
}
