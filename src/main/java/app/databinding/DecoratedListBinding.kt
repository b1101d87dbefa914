/*
 * Binds a RecyclerView inside a FrameLayout. The adapter given through setAdapter or
 * setVariable(2, ...) is attached to the list, and on full invalidation the list's divider
 * decorations are replaced with a dashed one. Dirty bit 1 marks an adapter change and bit 2, set
 * by invalidateAll, marks a full rebind. executeBindings consumes both under the lock.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list.decor.DividerDecoration

/**
 * A generated class extending [ViewDataBinding] gives access to the `variables`
 * and `viewId`s assigned in the inflated layout.
 */
class DecoratedListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RecyclerBindingBase(bindingComponent, root, bindings[1] as RecyclerView) {

    /**
     * Starts at -1 and is reset to 2 by the init block's invalidateAll.
     */
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val rootLayout: FrameLayout

    init {
        rootLayout = bindings[0] as FrameLayout
        rootLayout.tag = null
        recyclerView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    /**
     * Stores the adapter, marks bit 1 and requests a rebind; the RecyclerView itself changes only
     * when executeBindings runs.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val localAdapter = adapter
        // 3 covers bits 1 and 2, so the adapter is reassigned both on an adapter change and on
        // every full rebind; a null adapter detaches the current one.
        if ((3L and flags) != 0L) {
            recyclerView.adapter = localAdapter
        }
        // Dividers are rebuilt only on full invalidation, not when just the adapter changes.
        if ((flags and 2L) != 0L) {
            val rv = recyclerView
            // Drop existing dividers, last first, before adding the configured one
            for (index in (0 until rv.itemDecorationCount).reversed()) {
                val itemDecorationAt = rv.getItemDecorationAt(index)
                // Only DividerDecoration instances are removed and other decorations stay, so
                // repeated full rebinds never stack a second divider.
                if (itemDecorationAt is DividerDecoration) {
                    rv.removeItemDecorationAt(index)
                }
            }
            // The divider style is fixed to dashed for this layout
            if ("dashed" == "dashed") {
                val context = rv.context
                rv.addItemDecoration(DividerDecoration.DashedDividerDecoration(context))
            } else if ("dashed" == "solid") {
                val context = rv.context
                rv.addItemDecoration(DividerDecoration.SolidDividerDecoration(context))
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only variable id 2 is accepted; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (2 == variableId) {
            setAdapter(variable as RecyclerView.Adapter<*>?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
