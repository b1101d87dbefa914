/*
 * Holds the parsed channel of a trending-search RSS feed: its title, its description and its
 * items.
 */
package search.feed

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict off, unknown child elements are skipped; the inline list gathers each repeated item
 * tag found directly under the channel.
 */
@Root(name = "channel", strict = false)
data class TrendingSearchChannel(
    @field:Element var title: String = "",
    @field:Element var description: String = "",
    @field:ElementList(inline = true, entry = "item") var items: ArrayList<TrendingSearchItem> = ArrayList()
) {
    override fun toString(): String =
        "TrendingSearchChannel(title='$title', description='$description', items=$items)"
}
