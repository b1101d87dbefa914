/*
 * List item that computes sun position and sun event data for a saved location. Both queries run
 * once in the constructor with the current date, so they reflect the moment the item is built.
 * getNextTime runs a fresh query on each call. formatDuration turns two times into an
 * hours-and-minutes label, and the support checks match items by class and then by location
 * entity.
 */
package app.weather.items

import app.weather.LocationEntity
import easy.launcher.R
import solar.SunEventQuery
import solar.SunEvents
import ui.items.ItemSupportChecker
import ui.items.LayoutItem
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class SunTimesItem(
    val entity: LocationEntity
) : LayoutItem, ItemSupportChecker {
    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? SunTimesItem)?.let {
            entity == it.entity
        } ?: false
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is SunTimesItem
    }

    override val layoutId: Int
        get() = R.layout.activity_weather_main_sun_moon

    /**
     * This runs during construction and needs entity, which is already set because it is a
     * constructor property.
     */
    val positionInfo = SunEvents.SunPositionQueryBuilder().run {
        reset()
        useCurrentDate()
        setLocation(
            entity.latitude,
            entity
                .longitude
        )
        execute()
    }
    val eventInfo = SunEventQuery.SunEventQueryBuilder().run {
        reset()
        useCurrentDate()
        setLocation(
            entity.latitude,
            entity.longitude
        )
        execute()
    }

    /**
     * Uses a 12-hour clock with an AM/PM marker, such as 6:05 PM.
     */
    val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")

    fun getNextTime(): ZonedDateTime? {
        var zdt = SunEventQuery.SunEventQueryBuilder().run {
            reset()
            useCurrentDate()
            setLocation(entity.latitude, entity.longitude)
            execute()
        }.eventTime

        // A null time is dropped, and so is any time at or before now.
        zdt = zdt?.takeIf {
            it.isAfter(
                ZonedDateTime.now()
            )
        }

        // Used when the first event time is missing or already past: it reruns the same query with
        // nextEvent() applied.
        return zdt ?: SunEventQuery.SunEventQueryBuilder().run {
            reset()
            useCurrentDate()
            nextEvent()
            setLocation(entity.latitude, entity.longitude)
            execute()
        }.eventTime
    }

    companion object {
        fun formatDuration(
            start: LocalDateTime?,
            end: LocalDateTime?
        ): String {
            return if (start != null && end != null) {
                // Example: 06:10 to 19:45 gives 13 hours with 35 minutes left over, formatted as
                // "13hrs\n35mins". If either input is null, the result is an empty string.
                val duration = Duration.between(start, end)
                duration.toHours().let { hours ->
                    "$hours" + "hrs" +
                            "\n" +
                            "${duration.minusHours(hours).toMinutes()}" + "mins"
                }
            } else {
                ""
            }
        }
    }
}
