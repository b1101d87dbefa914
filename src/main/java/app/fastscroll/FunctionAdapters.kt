/*
 * Wraps a no-argument action as a one-argument callback that ignores its argument, inside a
 * CallbackHolder.
 */
package app.fastscroll

object FunctionAdapters {

    @JvmStatic
    fun <T> wrap(action: () -> Unit): CallbackHolder<T> {

        class ActionCallback: (Any?) -> Unit {
            override fun invoke(p1: Any?) {
                action()
            }
        }

        return CallbackHolder(ActionCallback())
    }
}
