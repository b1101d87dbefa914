/*
 * Turns each query posted to searchQuery into article JSON fetched on the IO dispatcher. switchMap
 * drops the previous query's LiveData, so only the latest query's result reaches observers.
 */
package easy.launcher.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class WebArticleViewModel : ViewModel() {
    val searchQuery = MutableLiveData<String>()

    val article = searchQuery.switchMap(ArticleSwitchMapper)

    private object ArticleSwitchMapper : Function1<String, LiveData<JSONObject?>> {

        override fun invoke(query: String): LiveData<JSONObject?> {
            return liveData(Dispatchers.IO, block = { ArticleContentFetcher(query).fetch(this) })
        }
    }

}
