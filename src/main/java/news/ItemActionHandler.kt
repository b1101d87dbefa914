package news

import android.view.View
import app.binding.ItemCallbacks
import app.news.NewsArticleEntity

/**
 * Receives clicks on an article card: the card itself and its options button.
 */
interface ItemActionHandler : ItemCallbacks {

    fun onArticleClicked(view: View, article: NewsArticleEntity, position: Int)

    fun onArticleOptionsClicked(view: View, article: NewsArticleEntity, position: Int)
}
