/*
 * Binds a header item to a TextView inside a FrameLayout, using the item's titleRes string
 * resolved through the root view's context. setVariable records the item and sets bit 0, while
 * invalidateAll sets bit 1. executeBindings clears the flags under the lock and rewrites the text
 * whenever either bit was pending.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.weather.items.StaticHeaderItem

class StringResBinding : StateBinding {
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val frameLayout: FrameLayout

    @JvmField
    val textView: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            super(bindingComponent, root) {
        // Slots follow the two-entry array filled by mapBindings; each view's tag is cleared after
        // mapping.
        frameLayout = bindings[0] as FrameLayout
        frameLayout.setTag(null)
        textView = bindings[1] as TextView
        textView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a full rebind, so the text is written even when no item was ever
            // assigned.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 12 is accepted; every other id returns false.
        if (12 == variableId) {
            mState = variable as StaticHeaderItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags = 0x0L
        var comments2: String? = null
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val a2 = mState
        val stateDirty = dirtyFlags and 3L
        // With a null item the text stays null, so the TextView is cleared instead of keeping an
        // old title.
        if (stateDirty != 0L && a2 != null) {
            val local3 = root.context
            comments2 = local3.getString(a2.titleRes)
        }
        if (stateDirty != 0L) {
            TextViewBindingAdapter.setText(textView, comments2)
        }
    }
}
