/*
 * Producer body for a flow of offer content. It sends a loading state, then enqueues an OkHttp GET
 * for the url, and CpaContentCallback delivers the later states into the same channel. awaitClose
 * keeps the producer suspended; without it the block would return and the channel could close
 * before the callback fires.
 */
package cpa.tasks

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.network.interceptors.UiState
import logging.Logger2
import easy.launcher.cpa.data.api.dto.CpaOfferContentResponse
import easy.launcher.cpa.ui.vm.CpaContentViewModel
import okhttp3.Request

class FetchCpaContentCoroutine(private val url: String, private val viewModel: CpaContentViewModel) {
    suspend fun run(collector: ProducerScope<UiState<CpaOfferContentResponse.Content>>) {
        Logger2.appLogger.info("getCpaOfferContentFlow: $url")
        // The suspending send happens before the request is built, so collectors receive the
        // loading state before any result.
        collector.send(UiState.LoadingResource(null))

        val request = Request.Builder().url(url).build()
        val call = viewModel.okHttpClient.newCall(request)
        call.enqueue(CpaContentCallback(collector))
        // Cancels the pending call once the collector is closed
        collector.awaitClose(CallCancelAction(call))
    }
}
