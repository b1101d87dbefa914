/*
 * Builds a SearchImpressionRequest for the action on the IO dispatcher and suspends the caller
 * until that finishes.
 */
package app.search.action

import app.network.interceptors.SearchImpressionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchImpressionCoroutine(action: String) {
    withContext(Dispatchers.IO) {
        SearchImpressionRequest(action)
    }
}
