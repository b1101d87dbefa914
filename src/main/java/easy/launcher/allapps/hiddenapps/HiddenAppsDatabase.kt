/*
 * Room database at version 1 with one entity, HiddenApp, reached through HiddenAppDao; its schema
 * is not exported.
 */
package easy.launcher.allapps.hiddenapps

import androidx.room.Database
import androidx.room.RoomDatabase
import app.hidden2.HiddenApp
import app.hidden2.HiddenAppDao

@Database(entities = [HiddenApp::class], version = 1, exportSchema = false)
abstract class HiddenAppsDatabase : RoomDatabase() {
    abstract fun getHiddenAppDao(): HiddenAppDao
}
