/*
 * Wraps a no-argument callback and runs it whenever invoked.
 */
package app.actions

internal class CallbackAction(
  private val action: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    action()
  }
}
