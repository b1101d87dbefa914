/*
 * Two extension properties that ask w0_2 for a lookup result and cast it to a Java Field or
 * Method, giving null when the lookup yields null.
 */
package app.reflectutil

import ij.KProperty
import ij.g

import java.lang.reflect.Field
import java.lang.reflect.Method

import lj.w0_2

val KProperty<*>.backingField: Field?
    get() {
        val h = w0_2.c(this)
        val field = h?.k?.getValue() as Field?
        return field
    }

val g<*>.javaMethod: Method?
    get() {
        val h1 = w0_2.a(this)
        val member = h1?.h()?.b()
        // A member that is not a Method becomes null here instead of throwing.
        return member as? Method
    }
