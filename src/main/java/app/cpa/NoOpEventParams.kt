/*
 * Event parameter filler that leaves the given map unchanged.
 */
package app.cpa

internal val NoOpEventParams: ((MutableMap<String, Any?>) -> Unit) = { _ -> }
