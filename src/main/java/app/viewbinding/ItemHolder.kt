package app.viewbinding

import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A base class for epoxy holders to view bind using [viewById].
 */
abstract class ItemHolder : EpoxyHolder() {
    /**
     * Set in bindView; reading it, or any viewById property, before binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemView: View

    @CallSuper
    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    /**
     * Delegate that runs its initializer once per holder and returns the cached value on every
     * later read.
     */
    class ViewProperty<out V>(initializer: (ItemHolder, KProperty<*>) -> V) : ReadOnlyProperty<ItemHolder, V> {
        private object UnsetSentinel

        /**
         * A private sentinel marks "not yet computed", so a null result is cached too.
         */
        private var cachedValue: Any? = UnsetSentinel
        private val initializer = initializer

        override fun getValue(thisRef: ItemHolder, property: KProperty<*>): V =
            if (cachedValue == UnsetSentinel) {
                initializer(thisRef, property).also { cachedValue = it }
            } else {
                @Suppress("UNCHECKED_CAST")
                cachedValue as V
            }
    }

    companion object {

        /**
         * Finds a view by [viewId] only once on first access and caches the result.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> viewById(@IdRes viewId: Int) = ViewProperty(ViewFinder(viewId)) as ViewProperty<V>
    }
}
