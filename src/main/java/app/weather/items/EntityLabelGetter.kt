/*
 * Function object that maps a location entity to its country field.
 */
package app.weather.items

import app.weather.LocationEntity

object EntityLabelGetter : (LocationEntity) -> String {
    override fun invoke(entity: LocationEntity): String {
        return entity.country
    }
}
