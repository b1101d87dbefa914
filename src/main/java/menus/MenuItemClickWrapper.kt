package menus

import android.view.MenuItem

/**
 * Runs [action] on a menu item's click; the click counts as handled.
 */
class MenuItemClickWrapper(private val action: () -> Unit) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        action()
        return true
    }
}
