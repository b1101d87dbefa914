package contentitems

import easy.launcher.R
import ui.items.LayoutItem

/**
 * A block of an article's text, shown in one text row.
 */
abstract class ContentTextItem : LayoutItem {
    abstract val text: CharSequence?

    override val layoutId: Int get() = R.layout.web_article_text
}

/** The article's title. */
class TextItem(override val text: String) : ContentTextItem()

/** A paragraph whose links stay clickable. */
class LinkItem(override val text: String?) : ContentTextItem()

/** A formatted paragraph or heading. */
class SpannedItem(override val text: CharSequence?) : ContentTextItem()

/** A list, one bulleted line per entry. */
class ListItem(val value: List<CharSequence>) : ContentTextItem() {
    override val text: CharSequence = value.joinToString("\n") { "\u2022 $it" }
}
