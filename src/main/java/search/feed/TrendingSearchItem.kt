package search.feed

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * The ht fields are read from namespaced elements. Only picture and pictureSource may be null, and
 * unmapped item elements are ignored.
 */
@Root(name = "item", strict = false)
data class TrendingSearchItem(
    @field:Element val title: String = "",
    @field:Element val description: String = "",
    @field:Element val link: String = "",
    @field:Element val publishDate: String = "",
    @field:Element
    @field:Namespace(prefix = "ht") val approxTraffic: String = "",
    @field:Element
    @field:Namespace(prefix = "ht") val picture: String? = null,
    @field:Element
    @field:Namespace(prefix = "ht") val pictureSource: String? = null,
) {
    override fun toString(): String =
        "TrendingSearchItem(title='$title', description='$description', link='$link', publishDate='$publishDate', " +
            "picture='$picture', pictureSource='$pictureSource', approxTraffic='$approxTraffic')"
}
