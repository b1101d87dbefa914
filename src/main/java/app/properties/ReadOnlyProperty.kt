/*
 * Contract for a delegate that only reads a value for an owner and a property.
 */
package app.properties

import kotlin.reflect.KProperty

interface ReadOnlyProperty<T, V> {

	fun getValue(thisRef: T, property: KProperty<*>): V

}
