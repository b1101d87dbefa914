/*
 * Room entity for the hidden_apps table, with one row per hidden package.
 */
package app.hidden2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows each package name to be stored only once. Because autoGenerate is set,
 * an id of 0 lets Room assign the key on insert.
 */
@Entity(
    tableName = "hidden_apps",
    indices = [Index(value = ["packageName"], unique = true)],
)
data class HiddenApp(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val packageName: String
) {
    override fun toString(): String {
        return "HiddenApp(id=$id, packageName=$packageName)"
    }
}
