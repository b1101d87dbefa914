/*
 * Declares the Room database for the article, category and source tables at schema version 6, and
 * exposes NewsDao for access to them.
 */
package easy.launcher.news.data

import androidx.room.Database
import androidx.room.RoomDatabase
import app.news.db.NewsDao
import app.news.NewsArticleEntity
import app.news.NewsCategoryEntity
import app.news.NewsSourceEntity

@Database(
    entities = [
        NewsArticleEntity::class,
        NewsCategoryEntity::class,
        NewsSourceEntity::class
    ], version = 6, exportSchema = false
)
abstract class NewsDatabase : RoomDatabase() {
    abstract fun newsDao(): NewsDao
}
