/*
 * Turns the outcome of an asynchronous OkHttp request for offer content into UiState values pushed
 * into a producer channel. A network failure, or an error while reading or parsing the body,
 * becomes an error state wrapping the cause. A parsed body becomes a success state carrying its
 * content. trySend is used because these callbacks are not suspending, so a value is dropped, not
 * awaited, when the channel cannot take it.
 */
package cpa.tasks

import kotlinx.coroutines.channels.ProducerScope
import app.network.interceptors.UiState
import com.google.gson.Gson
import logging.Logger2
import easy.launcher.cpa.data.api.dto.CpaOfferContentResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class CpaContentCallback(
    private val collector: ProducerScope<UiState<CpaOfferContentResponse.Content>>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger2.appLogger.error(e, "onFailure: failed to load cpa offer content")
        collector.trySend(
            UiState.error(
                RuntimeException("failed to load cpa offer content", e)
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        Logger2.appLogger.info("onResponse: is success = ${response.isSuccessful}")

        // Body reading and Gson parsing run inside runCatching, so a null body or malformed JSON
        // becomes a failed result that the next step reports, rather than an exception thrown out
        // of the callback.
        val result = runCatching {
            val json = response.body?.string()
            Gson().fromJson(json, CpaOfferContentResponse::class.java).content
        }

        result.exceptionOrNull()?.let {
            Logger2.appLogger.error(it, "onResponse: failed to load cpa offer content")
            collector.trySend(
                UiState.error(
                    RuntimeException("failed to load cpa offer content", it)
                )
            )
        }

        if (result.isSuccess) {
            val content = result.getOrThrow()

            Logger2.appLogger.info("onResponse: success, entity count = ${content.entities.size}")
            collector.trySend(
                UiState.LoadResultSuccess(content)
            )
        }
    }
}
