/*
 * Fills event parameters for one sponsored article: the activity's start source, the article's
 * uid, target and cpc, plus the given list position.
 */
package app.search

import easy.launcher.data.search.model.SponsoredContentArticle
import easy.launcher.search.SearchActivity

class SponsoredArticleLogger(
    val activity: SearchActivity,
    val article: SponsoredContentArticle, val position: Int
) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(ap: MutableMap<String, Any?>) {
        ap["start_from"] = activity.startFrom
        ap["uid"] = article.uid
        ap["destination"] = article.target
        ap["value"] = article.cpc
        ap["position"] = position
    }
}
