/*
 * Wraps a factory function as a callable object that builds a ViewModel from an input.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

public class ViewModelInitializer(
    public val initializer: (Any?) -> ViewModel,
) : (Any?) -> ViewModel {
    override fun invoke(input: Any?): ViewModel {
        return this.initializer(input)
    }
}
