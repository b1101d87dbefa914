/*
 * Room database with one table of CPA install rows at schema version 1, reached through a single
 * DAO.
 */
package easy.launcher.cpa.installs

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cpa.data.CpaInstallEntity
import app.analytics2.CpaInstallDao

@Database(entities = [(CpaInstallEntity::class)], version = 1, exportSchema = false)
abstract class CpaInstallsDatabase : RoomDatabase() {
    abstract fun getDao(): CpaInstallDao
}
