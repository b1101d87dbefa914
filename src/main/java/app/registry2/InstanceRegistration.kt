/*
 * Always resolves to the instance given at construction.
 */
package app.registry2

class InstanceRegistration<out T>(
        private val instance: T
) : Registration<T>() {

    override fun resolve(provider: ServiceProvider): T = instance
}
