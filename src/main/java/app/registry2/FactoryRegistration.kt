/*
 * Runs the factory on first resolve, then returns the cached result afterwards.
 */
package app.registry2

class FactoryRegistration<out T>(
        private val create: (ServiceProvider) -> T
) : Registration<T>() {

    override fun resolve(provider: ServiceProvider) = instance ?: create(provider).apply { instance = this }

    private var instance: @UnsafeVariance T? = null
}
