/*
 * Binds one nullable TitleItem so that titleText shows the string for its titleRes, resolved
 * through the root view's context on each rebind. setVariable stores the item and queues a rebind.
 * executeBindings then takes and clears the dirty bits under a lock and writes the text once.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.weather.items.TitleItem

/**
 * Shows the string resource of a TitleItem in titleText. Dirty bits: 0x1 item, 0x2 full rebind.
 */
class TitleTextBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : SettingItemBinding(bindingComponent,
    root) {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 12 is the only variable; other ids return false and change nothing.
        if (12 == variableId) {
            item = variable as TitleItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(12)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The bits are taken and cleared under the lock, so a setVariable on another thread either
     * lands before the snapshot or leaves a new pending bit for the next pass.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val jItem: TitleItem? = item
        val jRoot: View = root
        var jRootContextGetStringJItemStringRes: String? = null
        // Either bit leads to a write; with a null item the string stays null, so the text is
        // cleared instead of kept.
        if (dirtyFlags and 0x3L != 0L) {
            // item != null
            if (jItem != null) {
                val jRootContext = jRoot.context
                jRootContextGetStringJItemStringRes = jRootContext.getString(jItem.titleRes)
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, jRootContextGetStringJItemStringRes)
        }
    }

    // dirty flag
    var mDirtyFlags: Long = -0x1L
    val titleText: TextView

    /**
     * The root ConstraintLayout in slot 0 needs only its tag cleared; invalidateAll runs last so
     * the first rebind sets the text.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.titleText = bindings[1] as TextView
        this.titleText.tag = null
        setRootTag(root)
        invalidateAll()
    }

}
