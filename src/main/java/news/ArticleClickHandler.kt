package news

import android.view.View
import app.binding.ItemCallbacks
import app.news.NewsSourceEntity

/**
 * Receives a click on a news source row.
 */
interface ArticleClickHandler : ItemCallbacks {

    fun onSourceClick(v: View, newsSource: NewsSourceEntity)
}
