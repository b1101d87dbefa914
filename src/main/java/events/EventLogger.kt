package events

import timber.log.Timber

/**
 * The sink of the analytics events. There is no analytics service here, so each event is written
 * to the log with its parameters, as it would be handed to one.
 */
class EventLogger {

    fun log(name: String, params: Map<String, Any>) {
        Timber.tag("Analytics").i("%s %s", name, params)
    }
}
