/*
 * Maps the top-level rss element, which must hold exactly one channel.
 */
package search.feed

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "rss", strict = false)
data class TrendingSearchResponse(
    @field:Element var channel: TrendingSearchChannel = TrendingSearchChannel()
)
