/*
 * Downloads a URL's body and emits it into a LiveData builder scope, either as a parsed JSONObject
 * or as null.
 */
package easy.launcher.search

import android.net.Uri
import androidx.lifecycle.LiveDataScope
import java.io.BufferedReader
import java.net.URL
import logging.Logger2
import org.json.JSONObject
import standin.BackendRedirect

internal class ArticleContentFetcher(private val url: String) {
  suspend fun fetch(liveDataScope: LiveDataScope<JSONObject?>) {
    // The URL is passed through Uri's builder, and later through BackendRedirect.rewrite, before
    // anything is opened.
    val resolvedUrl = Uri.parse(url).buildUpon().toString()

    Logger2.debug("url: $resolvedUrl")

    // Any failure while downloading or parsing results in a null emission
    val result = runCatching {
      // The whole response is read into memory, and use closes the reader even when reading
      // throws.
      val content = URL(BackendRedirect.rewrite(resolvedUrl)).openStream().bufferedReader().use(BufferedReader::readText)
      JSONObject(content)
    }

    // Each call emits exactly one value.
    liveDataScope.emit(result.getOrNull())
  }
}
