package app.reflectutil

import ij.h

import lj.h0_2

/**
 * A field or method that is absent counts as accessible; only a present inaccessible one makes
 * this false.
 */
val h0_2<*>.isAccessible: Boolean
    get() {
        val ok = if (this is h<*>) {
            // field, getter and setter must each be accessible where present
            backingField?.isAccessible != false &&
                    getter.javaMethod?.isAccessible != false &&
                    setter.javaMethod?.isAccessible != false
        } else {
            // field and getter must each be accessible where present
            backingField?.isAccessible != false && getter.javaMethod?.isAccessible != false
        }
        return ok
    }
