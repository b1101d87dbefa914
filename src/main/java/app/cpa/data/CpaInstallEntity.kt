/*
 * Room entity for one row of the cpa_install table: a manually assigned primary key id, two
 * millisecond timestamps and a package name.
 */
package app.cpa.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cpa_install")
data class CpaInstallEntity(
    @ColumnInfo(name = "id") @PrimaryKey val id: Long,
    @ColumnInfo(name = "click_ms") val clickMs: Long,
    @ColumnInfo(name = "install_ms") val installMilliseconds: Long,
    @ColumnInfo(name = "package_name") val packageName: String
)
