package fastscroll

import androidx.recyclerview.widget.RecyclerView

/**
 * The section title of the item at a position: the popup text of the list's drag scrollbar.
 */
interface SectionProvider {
    fun getSectionTitle(position: Int, view: RecyclerView): String
}
