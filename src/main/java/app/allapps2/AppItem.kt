package app.allapps2

import ui.items.ItemSupportChecker
import ui.items.LayoutItem

/**
 * One row of the all-apps list: a launcher app, a section header, a spacer, a divider or the empty
 * state. The name is what the list filters and sorts by; the view type keeps rows of different
 * kinds apart.
 */
interface AppItem : LayoutItem, ItemSupportChecker {
    val name: String
    val viewType: Int

    /** The columns the row takes in the all-apps grid: its view type (a full row for headers, spacers and list rows). */
    val spanSize: Int get() = viewType

    /** The section the row belongs to, for the fast scroller and the section picker. */
    fun sectionName(): String = name
}
