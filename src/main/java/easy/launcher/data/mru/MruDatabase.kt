package easy.launcher.data.mru

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.mru.store.ComponentNameConverter
import app.mru.store.MruDao
import app.mru.store.MruEntry

/**
 * Schema version 1; changing MruEntry columns needs a version bump and migration, and no schema
 * file is exported.
 */
@Database(entities = [MruEntry::class], version = 1, exportSchema = false)
@TypeConverters(ComponentNameConverter::class)
/**
 * Database of most recently used applications.
 */
abstract class MruDatabase : RoomDatabase() {
    /**
     * @return the Data Access Object to perform database operations
     */
    abstract fun mruDao(): MruDao
}
