/*
 * Writes a failed quick-link load's error message into an event map, using an empty string when
 * the message is null.
 */
package easy.launcher.search

import easy.launcher.data.search.model.QuickLink
import app.network.interceptors.UiState

internal class ErrorLogger(private val source: UiState<List<QuickLink>>) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(target: MutableMap<String, Any?>) {
    // source must be a UiState.ErrorResource, or this cast throws ClassCastException.
    target["error_message"] = (source as UiState.ErrorResource).error.message.orEmpty()
  }
}
