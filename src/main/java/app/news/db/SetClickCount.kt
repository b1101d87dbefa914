/*
 * Overwrites the source's click count with the given value, not an increment, then updates the
 * local store and returns it.
 */
package app.news.db

import app.news.NewsSourceEntity

class SetClickCount(private val entry: NewsSourceEntity, private val clickCount: Int, private val repository: EetNewsRepository) {
    suspend operator fun invoke(): NewsSourceEntity {
        entry.clickCount = clickCount

        repository.localStore.update(entry)

        return entry
    }
}
