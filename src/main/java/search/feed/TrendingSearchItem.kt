/*
 * Holds one parsed item of the trending-search feed; since every parameter has a default, the
 * class also gets the no-argument constructor the XML parser uses.
 */
package search.feed

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * Title, description, link, publishDate and approxTraffic are required, so an item lacking any of
 * them fails to parse; the picture fields may be absent and stay null.
 */
@Root(name = "item", strict = false)
data class TrendingSearchItem(
    @field:Element var title: String = "",
    @field:Element var description: String = "",
    @field:Element var link: String = "",
    @field:Element var publishDate: String = "",
    @field:Element
    @field:Namespace(prefix = "ht") var approxTraffic: String = "",
    @field:Element(required = false)
    @field:Namespace(prefix = "ht") var picture: String? = null,
    @field:Element(required = false)
    @field:Namespace(prefix = "ht") var pictureSource: String? = null,
) {
    override fun toString(): String =
        "TrendingSearchItem(title='$title', description='$description', link='$link', publishDate='$publishDate', " +
            "picture='$picture', pictureSource='$pictureSource', approxTraffic='$approxTraffic')"
}
