/*
 * Room database whose only table is LocationEntity, with schema export off; its DAO comes from
 * weatherDao.
 */
package easy.launcher.data.weather

import androidx.room.Database
import androidx.room.RoomDatabase
import app.weather.LocationDao
import app.weather.LocationEntity

@Database(entities = [LocationEntity::class], version = 1, exportSchema = false)
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun weatherDao(): LocationDao
}
