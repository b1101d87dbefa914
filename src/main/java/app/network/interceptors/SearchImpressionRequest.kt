package app.network.interceptors

import java.net.HttpURLConnection
import java.net.URL
import logging.Logger2
import standin.BackendRedirect

/**
 * Reports one impression of a sponsored search suggestion: a plain GET of its impression URL, whose
 * answer is not read. A failure is only logged.
 */
fun SearchImpressionRequest(url: String) {
    runCatching {
        val connection = URL(BackendRedirect.rewrite(url)).openConnection() as HttpURLConnection
        try {
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    }.onFailure { Logger2.e(it, "searchImpression: ${it.message}") }
}
