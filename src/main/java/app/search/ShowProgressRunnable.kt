/*
 * When run, shows the floating action button of the web article screen.
 */
package app.search

import easy.launcher.search.WebArticleActivity

class ShowProgressRunnable(val activity: WebArticleActivity) : Runnable {
    override fun run() {
        activity.binding.fab.show()
    }
}
