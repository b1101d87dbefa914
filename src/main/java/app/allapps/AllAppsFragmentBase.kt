/*
 * Base fragment with a lazily found all-apps container view and a menu provider that adds and
 * handles nothing.
 */
package app.allapps

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import easy.launcher.R
import easy.launcher.allapps.view.AllAppsContainerView

abstract class AllAppsFragmentBase : Fragment(), MenuProvider {

    /**
     * Looked up on first read, which must happen while attached and after the activity's layout
     * holds the view; the result is then cached.
     */
    private val allAppsContainerLazy = lazy { requireActivity().findViewById<AllAppsContainerView>(R.id.all_apps_container_view) }

    val allAppsContainer: AllAppsContainerView by allAppsContainerLazy

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    final override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

}
