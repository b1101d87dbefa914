/*
 * Binds a checkable list row from a ListItem: the title, subtitle, icon, check state and enabled
 * state all follow the item. Clicks on the row or its end arrow go to the ItemClickListener held
 * in itemStatus, together with the item and position. setVariable records changes as dirty bits (1
 * itemState, 2 itemStatus, 4 position), and invalidateAll sets bit 8. executeBindings consumes
 * these bits under the lock. Only bits 1 and 8 refresh the views, and only bit 8 attaches the two
 * click listeners, which read the listener and position when a click happens.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.click.IndexedClickListener
import com.google.android.material.checkbox.MaterialCheckBox
import app.items.ItemClickListener
import app.items.ListItem

/**
 * A generated class extending [ViewDataBinding] gives access to the `variables`
 * and `viewId`s assigned in the inflated layout.
 */
class CheckableRowBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SuggestionItemBinding(
    bindingComponent, root, bindings[1] as ImageView, bindings[5] as ImageView,
    bindings[3] as TextView, bindings[2] as TextView, bindings[4] as MaterialCheckBox
), IndexedClickListener.ClickCallback {

    /**
     * Starts at -1 and is replaced by 8 when init calls invalidateAll.
     */
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val arrowClickCallback: IndexedClickListener?

    @JvmField
    val rootClickCallback: IndexedClickListener?

    init {
        icon.tag = null
        arrow.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        title.tag = null
        subtitle.tag = null
        checkBox.tag = null
        setRootTag(root)
        // Index 2 marks arrow clicks and index 1 row clicks; onItemClick branches on these values.
        arrowClickCallback = IndexedClickListener(this, 2)
        rootClickCallback = IndexedClickListener(this, 1)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    /**
     * position is force-unwrapped in both branches. It must be set through setVariable(13, ...)
     * before a click reaches a listener, or a NullPointerException is thrown.
     */
    override fun onItemClick(viewIndex: Int, view: View) {
        if (viewIndex != 1) {
            if (viewIndex == 2) {
                @Suppress("UNCHECKED_CAST")
                val listener = itemStatus as ItemClickListener<ListItem>?
                val localPosition = position
                val localItem = itemState
                if (listener != null) {
                    // Arrow clicks are forwarded whether or not the item is enabled, and the item
                    // passed may be null.
                    listener.onArrowClick(view, localItem, localPosition!!)
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val listener = itemStatus as ItemClickListener<ListItem>?
            val localPosition = position
            val localItem = itemState
            // Only enabled rows react to clicks
            if (localItem != null && localItem.isEnabled(root.context) && listener != null) {
                listener.onItemClick(view, localItem, localPosition!!)
            }
        }
    }

    public override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val localItem = itemState
        // 9 is bit 1 (itemState) plus bit 8 (full invalidation), so changing only the listener or
        // the position skips every view update.
        val itemFlags = flags and 9L
        var iconRes = 0
        var background: Drawable? = null
        val title: String?
        val checked: Boolean
        val enabled: Boolean
        val subtitleText: String?
        if (itemFlags != 0L) {
            if (localItem != null) {
                title = localItem.title
                // The check state and the enabled state both come from isEnabled, so an enabled
                // row is always shown checked and a disabled one unchecked.
                checked = localItem.isEnabled(root.context)
                iconRes = localItem.iconRes
                enabled = localItem.isEnabled(root.context)
                subtitleText = localItem.subtitle
            } else {
                // With no item, the row is reset to empty texts, no icon, unchecked and disabled.
                checked = false
                iconRes = 0
                enabled = false
                subtitleText = null
                title = null
            }
            if (itemFlags != 0L) {
                flags = flags or (if (enabled) 32L else 16L)
            }
            if (enabled) {
                // Ripple background from the theme for enabled rows
                val context = root.context
                val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
                background = array.getDrawable(0)
                // The TypedArray is recycled right after its one drawable is read, as
                // obtainStyledAttributes requires.
                array.recycle()
            }
        } else {
            checked = false
            enabled = false
            subtitleText = null
            title = null
        }
        if ((9L and flags) != 0L) {
            // An iconRes of 0, or one that names a resource that is not a drawable, clears the
            // icon through bindDrawableResSrc.
            ImageBindingAdapters.bindDrawableResSrc(icon, iconRes)
            // background is null for disabled rows, which removes a ripple a recycled row may
            // still carry from an enabled item.
            ViewBindingAdapter.setBackground(rootLayout, background)
            rootLayout.isEnabled = enabled
            this.title.isEnabled = enabled
            TextViewBindingAdapter.setText(this.title, title)
            subtitle.isEnabled = enabled
            TextViewBindingAdapter.setText(subtitle, subtitleText)
            CompoundButtonBindingAdapter.setChecked(checkBox, checked)
            checkBox.isEnabled = enabled
            // The end icon shows only on the row that is offered.
            arrow.visibility = if (localItem != null && localItem.isAvailable(root.context)) View.VISIBLE else View.INVISIBLE
        }
        // Both listeners are attached once, on full invalidation. The callbacks look up
        // itemStatus, itemState and position when a click happens.
        if ((flags and 8L) != 0L) {
            arrow.setOnClickListener(arrowClickCallback)
            rootLayout.setOnClickListener(rootClickCallback)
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
            dirtyFlags = 8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 12, 11 and 13 map to itemState, itemStatus and position; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (12 == variableId) {
            itemState = variable as ListItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        } else if (11 == variableId) {
            itemStatus = variable as ItemClickListener<*>?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else {
            if (13 != variableId) {
                return false
            }
            position = variable as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(13)
            super.requestRebind()
        }
        return true
    }
}
