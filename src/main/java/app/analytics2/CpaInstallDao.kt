/*
 * Room DAO for the cpa_install table. Both queries return only rows whose install_ms is 0.
 */
package app.analytics2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.cpa.data.CpaInstallEntity

@Dao
abstract class CpaInstallDao {
    /**
     * With REPLACE, inserting a row whose key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(ent: CpaInstallEntity)

    @Query("SELECT * FROM cpa_install WHERE install_ms = 0 AND package_name = :packageName")
    abstract fun findByPackageName(packageName: String): CpaInstallEntity?

    @Query("SELECT * FROM cpa_install WHERE install_ms = 0")
    abstract fun getPendingInstalls(): ArrayList<CpaInstallEntity>
}
