/*
 * Property delegate that stores one value. Each write first goes to beforeChange and, only if that
 * returns true, is stored and then passed to afterChange with the old and new values.
 */
package app.properties

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initial: V) : ReadWriteProperty<Any?, V> {
	private var value = initial

	override fun getValue(thisRef: Any?, property: KProperty<*>): V {
		return value
	}

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
		// The old value is captured before the store so that both hooks still see what the
		// property held.
		val oldValue = this.value
		if (beforeChange(property, oldValue, value)) {
			this.value = value
			afterChange(property, oldValue, value)
		}
	}

	/**
	 * Returning false rejects the write: the value stays as it was and afterChange is skipped.
	 */
	open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
		return true
	}

	open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

	override fun toString(): String {
		return "ObservableProperty(value=$value)"
	}
}
