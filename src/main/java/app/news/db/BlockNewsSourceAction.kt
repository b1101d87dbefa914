/*
 * Sets a news source's allow state to BLOCKED, or back to ALLOWED, then saves it through the
 * repository's local store.
 */
package app.news.db

import app.news.AllowState
import app.news.NewsSourceEntity

internal class BlockNewsSourceAction(
    private val source: NewsSourceEntity,
    val blocked: Boolean,
    private val repository: EetNewsRepository
) {

    /** @return the [source]. */
    suspend fun blockNewsSource(): NewsSourceEntity {
        val newAllowState = if (blocked) AllowState.BLOCKED else AllowState.ALLOWED

        // The passed entity is changed in place, so the returned object is the same instance the
        // caller gave.
        source.allowState = newAllowState

        repository.localStore.updateSources(arrayOf(source))

        return source
    }
}
