/*
 * Singleton two-argument function object that returns p1.e(p2) for any caller.
 */
package app.reflectutil

import dl.y_2

import lk.h

object LoadFunctionReference : Function2<y_2, h, Any?> {
    override fun invoke(p1: y_2, p2: h): Any? = p1.e(p2)
}
