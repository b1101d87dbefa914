/*
 * Function object that maps a location entity to its state field.
 */
package app.weather.items

import app.weather.LocationEntity

object EntityTimeGetter : (LocationEntity) -> String {
    override fun invoke(entity: LocationEntity): String {
        return entity.state
    }
}
