/*
 * Base of the registration kinds. provides records service classes in a set, so duplicates
 * collapse, and returns this for chaining; resolve produces the value.
 */
package app.registry2

import java.lang.reflect.InvocationTargetException

sealed class Registration<out T> {

    inline fun <reified TService: Any> provides(): Registration<T> = provides(TService::class.java)

    fun <TService> provides(c: Class<TService>): Registration<T> {
        services.add(c)
        return this
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    abstract fun resolve(provider: ServiceProvider): T

    val services = mutableSetOf<Class<*>>()
}
