/*
 * Raises a source's click count on the passed entity, writes that same entity back through the
 * repository's DAO and returns it.
 */
package app.news.db

import app.news.NewsSourceEntity

class IncrementClickCount(
    private val item: NewsSourceEntity,
    private val repository: EetNewsRepository
) {
    suspend fun execute(): NewsSourceEntity {

        // increment click count
        item.clickCount++
        repository.localStore.updateSources(
            arrayOf(item)
        )
        return item
    }
}
