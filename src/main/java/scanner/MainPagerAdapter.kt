package scanner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.scanner.fragment.AboutPreferencesFragment
import app.scanner.fragment.ScannerCreateFragment
import app.scanner.fragment.ScannerRecentsFragment
import app.scanner.fragment.ScannerScanFragment

/**
 * Pages of the QR main screen in the order of the bottom navigation (qr_bottom_nav): scan, history,
 * create, and the about page only when [includeSettings] is set.
 */
class MainPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val includeSettings: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = if (includeSettings) 4 else 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ScannerScanFragment()
        1 -> ScannerRecentsFragment()
        2 -> ScannerCreateFragment()
        else -> AboutPreferencesFragment()
    }
}
