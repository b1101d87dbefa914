/*
 * Reads an article JSON whose fields sit under a "content" object, turning its entities array into
 * display values and exposing single fields such as title and publish date. Every accessor goes
 * through content(), so a null object or a missing "content" gives null. HTML entries become
 * Spanned text, and consecutive list items are grouped into one value.
 */
package easy.launcher.search

import android.text.Spanned
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import okhttp3.internal.toImmutableList
import org.json.JSONArray
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

@Keep
object WebArticleContentParser {

    fun entities(jsonObject: JSONObject): List<ResultValue<*>> {

        return entities(content(jsonObject)?.optJSONArray("entities"))
    }

    /**
     * Consecutive "ul" entries are merged into one SpannedListValue. The run is flushed when a
     * non-"ul" entry follows it or the array ends. A null array gives an empty list.
     */
    fun entities(array: JSONArray?): List<ResultValue<*>> {

        // For entry types ul, ul, p, ul the result is a two-span list, a paragraph, then a
        // one-span list.
        val values = ArrayList<ResultValue<*>>()
        val spans = ArrayList<Spanned>()

        val size = array?.length() ?: 0

        for (i in 0 until size) {

            // An entry that is not an object gives null here, so type is null and it goes to the
            // else branch, where it still closes any pending list run but adds nothing.
            val jsonObject = array?.optJSONObject(i)
            val type = jsonObject?.optString("type")

            if (type == "ul") {

                val listContent = jsonObject?.optJSONArray("listContent")

                // Only the first listContent item is used; optString returns an empty string, not
                // null, when that item is missing.
                val content = listContent?.optString(0)

                if (content != null) {

                    val span = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)

                    spans.add(span)
                }

            } else {

                if (spans.isNotEmpty()) {

                    // The spans buffer is cleared and refilled for the next run right after this.
                    val immutableList = spans.toImmutableList()

                    values.add(ResultValue.SpannedListValue(immutableList))

                    spans.clear()
                }

                val content = jsonObject?.optString("content")

                if (content != null) {

                    // Paragraphs and headings are parsed as HTML, img content is kept as a raw
                    // string, and any other type is dropped.
                    val value: ResultValue<*>? = when (type) {

                        "p", "h1", "h2", "h3", "h4", "h5", "h6" ->
                            ResultValue.SpannedValue(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT))

                        "img" -> ResultValue.TextValue(content)

                        else -> null
                    }

                    if (value != null) {
                        values.add(value)
                    }
                }
            }
        }

        if (spans.isNotEmpty()) {
            values.add(ResultValue.SpannedListValue(spans.toImmutableList()))
        }

        return values
    }

    private fun content(jsonObject: JSONObject?) = jsonObject?.optJSONObject("content")

    fun description(jsonObject: JSONObject?) = content(jsonObject)?.optString("description")

    fun featuredImage(jsonObject: JSONObject?) = content(jsonObject)?.optString("featuredImage")

    fun featuredImageAttribution(jsonObject: JSONObject?) = content(jsonObject)?.optString("featuredImageAttribution")

    fun permalink(jsonObject: JSONObject?) = content(jsonObject)?.optString("permalink")

    @Throws(ParseException::class)
    fun publishDate(jsonObject: JSONObject?): Date? {

        // A missing key gives an empty string, not null, and parse then rejects it with
        // ParseException.
        val publishDate = content(jsonObject)?.optString("publishDate")

        if (publishDate != null) {

            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

            return dateFormat.parse(publishDate)
        }

        return null
    }

    fun title(jsonObject: JSONObject?) = content(jsonObject)?.optString("title")

}
