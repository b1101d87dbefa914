/*
 * Forwards each invocation to the wrapped no-argument callback, adding nothing.
 */
package app.actions

internal class DelegatingAction(
  private val action: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    action()
  }
}
