/*
 * Declares the Room row for one MRU record: a generated id, a component name that the unique index
 * allows only once across rows, a launch count and a launch timestamp in milliseconds.
 */
package app.mru.store

import android.content.ComponentName
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Define entity to be stored by Room DB.
 */
@Entity(
  tableName = "entry",
  indices = [
    Index(value = ["component_name"], unique = true)
  ]
)
data class MruEntry(

  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  val id: Long,

  @ColumnInfo(name = "component_name")
  val componentName: ComponentName,

  @ColumnInfo(name = "launch_count")
  val launchCount: Int,

  @ColumnInfo(name = "launch_ts")
  val launchTs: Long

)
