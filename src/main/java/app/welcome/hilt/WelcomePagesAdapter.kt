/*
 * Supplies a fixed array of page holders to a view pager, resuming only the visible page's
 * fragment.
 */
package app.welcome.hilt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class WelcomePagesAdapter(
    manager: FragmentManager, val pages: Array<FragmentHolder<*>>
) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = pages.size

    /**
     * Returns the holder's fragment for that position, which must lie within the array.
     */
    override fun getItem(position: Int): Fragment = pages[position].fragment
}
