package base

import app.news.NewsSourceEntity

/** Orders the blocked news sources on their screen: by title, ignoring case. */
class BlockedSourcePredicate : Comparator<NewsSourceEntity> {
    override fun compare(a: NewsSourceEntity, b: NewsSourceEntity): Int =
        String.CASE_INSENSITIVE_ORDER.compare(a.title, b.title)
}
