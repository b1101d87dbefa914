/*
 * Holds two nullable Int variables, iconRes and tintColor, for a binding whose root is passed as
 * an array of views, the first of which goes to the superclass. Each setter stores its value, sets
 * its own dirty bit (0x1 icon, 0x2 tint), notifies its property id and requests a rebind, and
 * invalidateAll sets 0x4 for a full rebind. executeBindings takes and clears the bits under a lock
 * and writes each view only when its own bit or the full bit is set.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class IconTextBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: Array<out View>,
    bindings: Array<Any?>,
) : IconValueBinding(bindingComponent,
    root[0],
    bindings[0] as ImageView,
    bindings[1] as TextView) {

    constructor(bindingComponent: DataBindingComponent?, root: Array<out View>) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    override fun setTintColor(tintColor: Int?) {
        this.mTintColor = tintColor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun setIconRes(iconRes: Int?) {
        this.mIconRes = iconRes
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Id 7 goes to setIconRes and id 6 to setTintColor, so both paths share the setters' dirty-bit
     * handling; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            setIconRes(variable as Int?)
        }
        else if (6 == variableId) {
            setTintColor(variable as Int?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val jIconRes: Int? = mIconRes
        val jTintColor: Int? = mTintColor
        // Mask 0x6 is the tint bit or the full bit. safeUnbox turns a null tint into 0, and the
        // value is also 0 when neither bit is set, though it is then unused.
        val dataBindingutilSafeUnboxJTintColor0 : Int = if ((dirtyFlags and 0x6L != 0L)) ViewDataBinding.safeUnbox(jTintColor) else 0
        if (dirtyFlags and 0x6L != 0L) {
            ImageBindingAdapters.bindDrawableResSrc(this.icon, dataBindingutilSafeUnboxJTintColor0)
        }
        // Mask 0x5 is the icon bit or the full bit; a null or 0 value leaves the label as it was
        // instead of clearing it.
        if (dirtyFlags and 0x5L != 0L) {
            if (!(jIconRes == null || jIconRes == 0)) {
                this.label.setText(jIconRes)
            }
        }
    }

    // dirty flag
    var mDirtyFlags: Long = -0x1L

    init {
        this.icon.tag = null
        this.label.tag = null
        setRootTag(root)
        invalidateAll()
    }


}
