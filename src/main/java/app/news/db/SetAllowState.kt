/*
 * Assigns the given AllowState to the news source in place, passes that same instance to the
 * repository's local store update, and returns it.
 */
package app.news.db

import app.news.AllowState
import app.news.NewsSourceEntity

class SetAllowState(
    private val entry: NewsSourceEntity,
    private val allowState: AllowState,
    private val repository: EetNewsRepository
) {
    suspend operator fun invoke(): NewsSourceEntity {
        entry.allowState = allowState
        repository.localStore.update(entry)

        return entry
    }
}
