/*
 * Function object that maps a location entity to its city field.
 */
package app.weather.items

import app.weather.LocationEntity

object EntityDateGetter : (LocationEntity) -> String {
    override fun invoke(entity: LocationEntity): String {
        return entity.city
    }
}
