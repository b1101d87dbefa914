/*
 * Starts a background coroutine that asks the activity's view model to mark the given source
 * unblocked, whichever dialog button index was pressed.
 */
package app.news.ui

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.news.NewsSourceEntity
import easy.launcher.news.ui.EetNewsBlockedSourcesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlockSourceClickListener(
        val activity: EetNewsBlockedSourcesActivity,
        val newsSource: NewsSourceEntity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Because it runs in the activity's lifecycleScope, the work is cancelled if the activity
        // is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            BaseNewsActivity.viewModelOf(activity).markUnblocked(newsSource)
        }
    }
}
