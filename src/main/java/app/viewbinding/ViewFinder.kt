/*
 * Looks up a view by id in a holder's bound item view and throws, naming the property, when the
 * view is absent. itemView must be bound first.
 */
package app.viewbinding

import android.view.View
import kotlin.reflect.KProperty

class ViewFinder(private val viewId: Int) : (ItemHolder, KProperty<*>) -> View {

    override fun invoke(thisRef: ItemHolder, property: KProperty<*>): View =
        thisRef.itemView.findViewById<View>(viewId)
            ?: throw IllegalStateException("View ID $viewId for '${property.name}' not found.")
}
