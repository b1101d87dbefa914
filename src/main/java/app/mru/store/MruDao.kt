package app.mru.store

import android.content.ComponentName
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

/**
 * DAO class used to access the underlying SQLite database.
 */
@Dao
abstract class MruDao {

  /**
   * Returns "Most Recently Launched" entries from the underlying database.
   *
   * @param limit How many entries to return.
   */
  @Query("SELECT * FROM entry ORDER BY launch_ts DESC LIMIT :limit")
  abstract fun getMostRecent(limit: Int): ArrayList<MruEntry>

  /**
   * Returns "Most Frequently Launched" entries from the underlying database.
   *
   * @param limit How many entries to return.
   */
  @Query("SELECT * FROM entry ORDER BY launch_count DESC LIMIT :limit")
  abstract fun getMostLaunched(limit: Int): ArrayList<MruEntry>

  /**
   * Records one launch of [componentName] (its flattened string): a new row with a count of 1, or
   * the existing row with its count + 1; the launch time is now.
   */
  @Query("INSERT OR REPLACE INTO entry VALUES((SELECT id FROM entry WHERE component_name = :componentName),"
      + " :componentName, coalesce((SELECT launch_count FROM entry WHERE component_name = :componentName), 0) + 1,"
      + " strftime('%s','now') * 1000)")
  abstract fun upsert(componentName: String)

  /**
   * Removes the entry of the given [componentName].
   *
   * @param componentName Component whose entry is removed.
   */
  @Transaction
  open fun removeEntry(componentName: ComponentName) {
    // Rows hold the full flattened string (see ComponentNameConverter and MruDatabasePrefill).
    deleteByComponent(componentName.flattenToString())
  }

  /**
   * Deleting a component with no row is a no-op.
   */
  @Query("DELETE FROM entry WHERE component_name = :componentName")
  abstract fun deleteByComponent(componentName: String)
}
