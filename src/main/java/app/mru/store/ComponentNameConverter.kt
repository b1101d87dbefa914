package app.mru.store

import android.content.ComponentName
import androidx.room.TypeConverter

/**
 * Room type converter of MruDatabase: a [ComponentName] is stored as its flattened string, the
 * form MruDatabasePrefill writes and MruDaoImpl reads back with unflattenFromString.
 */
class ComponentNameConverter {
  @TypeConverter
  fun fromComponentName(componentName: ComponentName): String = componentName.flattenToString()

  @TypeConverter
  fun toComponentName(value: String): ComponentName = ComponentName.unflattenFromString(value)!!
}
