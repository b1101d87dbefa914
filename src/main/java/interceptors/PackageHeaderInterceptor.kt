package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's package name with every request of the client it is added to (the wallpapers
 * client), as the X-App-Package header.
 */
class PackageHeaderInterceptor(private val packageName: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().addHeader("X-App-Package", packageName).build())
}
