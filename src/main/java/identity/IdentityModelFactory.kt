/*
 * Singleton factory that builds a new Identity with its no-argument constructor on each
 * invocation.
 */
package identity

object IdentityModelFactory : () -> Identity {
    override fun invoke(): Identity = Identity()
}
