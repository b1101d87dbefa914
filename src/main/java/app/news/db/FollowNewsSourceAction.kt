/*
 * Sets a news source's allow state to FOLLOWED, or back to ALLOWED, then saves it through the
 * repository's local store.
 */
package app.news.db

import app.news.AllowState
import app.news.NewsSourceEntity

internal class FollowNewsSourceAction(
    private val source: NewsSourceEntity,
    val followed: Boolean,
    private val repository: EetNewsRepository
) {

    /** @return the [source]. */
    suspend fun followNewsSource(): NewsSourceEntity {
        val newAllowState = if (followed) AllowState.FOLLOWED else AllowState.ALLOWED

        // The passed entity is changed in place, so the returned object is the same instance the
        // caller gave.
        source.allowState = newAllowState

        repository.localStore.updateSources(arrayOf(source))

        return source
    }
}
