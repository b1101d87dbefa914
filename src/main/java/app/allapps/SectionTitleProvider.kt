/*
 * Gives the fast scroller the section name of the item at a position, upper-cased with the root
 * locale, or an empty string if there is none.
 */
package app.allapps

import androidx.recyclerview.widget.RecyclerView
import easy.launcher.allapps.view.LauncherAppsListFragment
import fastscroll.SectionProvider
import java.util.Locale

class SectionTitleProvider(private val fragment: LauncherAppsListFragment) : SectionProvider {

    override fun getSectionTitle(position: Int, view: RecyclerView): String {
        return fragment.adapter.getItem(position)?.sectionName()?.uppercase(Locale.ROOT) ?: ""
    }

}
