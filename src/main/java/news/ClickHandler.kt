package news

import android.content.Intent
import android.view.View

/**
 * What a news screen does around an article click: an intent the app cannot open, and the
 * pending native-ad overlay that the list's snapping warms the article page for.
 */
interface ClickHandler {
    fun handleUnsupportedIntent(view: View, intent: Intent)

    fun setOverlayPending()

    fun clearOverlayPending()
}
