/*
 * Moves the launcher pager to page 1 unless it is already there, and smooth-scrolls only when
 * showHotseat is true.
 */
package app.actions

import easy.launcher.Launcher

class ShowHotseatRunnable(val launcher: Launcher, val showHotseat: Boolean) : Runnable {
    override fun run() {
        if (launcher.binding.pager.currentItem != 1) {
            launcher.binding.pager.setCurrentItem(1, showHotseat)
        }
    }
}
