/*
 * Collects registrations in call order. Each register overload wraps its argument as a type,
 * factory or instance registration, appends it and returns it for chained provides calls; build
 * passes the list to ServiceRegistry.
 */
package app.registry2

class ServiceRegistrar : RegistryBuilder {

    private val registrations = mutableListOf<Registration<*>>()

    inline fun <reified T : Any> register(): Registration<T> = register(T::class.java)

    override fun <T> register(c: Class<T>): Registration<T> =
            TypeRegistration(c).also { registrations += it }

    override fun <T> register(create: (ServiceProvider) -> T): Registration<T> =
            FactoryRegistration(create).also { registrations += it }

    override fun <T> register(registration: T): Registration<T> =
            InstanceRegistration(registration).also { registrations += it }

    override fun build(): ServiceRegistry = ServiceRegistry(registrations)
}
