// Stand-in for Mapbox's HTTP service (com.mapbox.common, part of com.mapbox.maps:android, served from Mapbox's own
// repository with a token, not from Maven Central): keeps the interceptor the code sets; sends nothing.
package com.mapbox.common

class HttpRequest(val url: String, val headers: Map<String, String>) {
    fun toBuilder(): Builder = Builder(url, headers)

    class Builder(private val url: String, private var headers: Map<String, String>) {
        fun headers(value: Map<String, String>): Builder = apply { headers = value }

        fun build(): HttpRequest = HttpRequest(url, headers)
    }
}

class HttpResponse(val request: HttpRequest)

class DownloadOptions(val request: HttpRequest)

interface HttpServiceInterceptorInterface {
    fun onRequest(request: HttpRequest): HttpRequest

    fun onDownload(download: DownloadOptions): DownloadOptions

    fun onResponse(response: HttpResponse): HttpResponse
}

class HttpServiceFactory private constructor() {
    var interceptor: HttpServiceInterceptorInterface? = null
        private set

    fun setInterceptor(interceptor: HttpServiceInterceptorInterface?) {
        this.interceptor = interceptor
    }

    companion object {
        private val instance = HttpServiceFactory()

        @JvmStatic
        fun getInstance(): HttpServiceFactory = instance
    }
}
