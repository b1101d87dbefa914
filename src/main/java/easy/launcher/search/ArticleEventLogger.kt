/*
 * Adds article analytics parameters to an event map: the article uid, its affiliate and the
 * intent's start source.
 */
package easy.launcher.search

import android.content.Intent
import app.intent.getStartFrom

internal class ArticleEventLogger(private val activity: WebArticleActivity, private val intent: Intent) : (MutableMap<String, Any?>) -> Unit {
  /**
   * activity.article is read at call time, and any existing keys with these names are overwritten.
   */
  override fun invoke(target: MutableMap<String, Any?>) {
    with(target) {
      this["item_id"] = activity.article.uid
      this["item_category"] = activity.article.affiliate
      this["start_from"] = intent.getStartFrom()
    }
  }
}
