package app.news.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.news.NewsSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The undo action of the "source hidden" snackbar, moved here from the merged listener
 * ClickActionListener (its kind 0).
 */
class UndoBlockClickListener(
    @JvmField val target: BaseNewsActivity,
    val data: NewsSourceEntity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Unblocking runs off the main thread in the activity's scope, so it is cancelled
        // when that lifecycle ends.
        target.lifecycleScope.launch(Dispatchers.Default) {
            unblockSource(data, target)
        }
    }
}
