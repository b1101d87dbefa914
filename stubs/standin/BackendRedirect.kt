package standin

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Not part of the app: the one switch that sends the app's backend requests to the local stand-in
 * server (BackendServer) in runs and tests. It is off unless the Java system property
 * `easy.launcher.backend` holds the server's URL (http://localhost:PORT, set by BackendServer.start);
 * then every request keeps its path and query, its host goes first in the path, and scheme, host and
 * port become the server's: https://news.apps.example/api/v1/news/source/all is asked as
 * http://localhost:PORT/news.apps.example/api/v1/news/source/all. The base URLs in the code stay as
 * they are. Added to the app's base OkHttp clients (every Retrofit client derives from them) and used
 * by the plain-URL fetches of the app's own backend (ArticleContentFetcher, SearchImpressionRequest) and
 * of its images (writeWallpaper, writeImageBytes).
 */
object BackendRedirect : Interceptor {
    const val PROPERTY = "easy.launcher.backend"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(redirect(request.url, target)).build())
    }

    /** The same rewrite for a URL string; the string unchanged while the switch is off. */
    @JvmStatic
    fun rewrite(url: String): String {
        val target = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return url
        return redirect(url.toHttpUrl(), target).toString()
    }

    private fun redirect(url: HttpUrl, target: HttpUrl): HttpUrl {
        if (url.host == target.host && url.port == target.port) return url
        return target.newBuilder()
            .encodedPath("/" + url.host + url.encodedPath)
            .encodedQuery(url.encodedQuery)
            .build()
    }
}
