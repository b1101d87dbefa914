/*
 * Binds one row of an app chooser list: the item's ResolveInfo supplies the row's icon, converted
 * to a bitmap, and its label. A click on the row layout passes that ResolveInfo to the viewState
 * handler. setVariable stores each value and ORs a dirty bit (1 viewState, 2 badgeCount, 4 item),
 * and invalidateAll sets bit 8. Each call then requests a rebind. executeBindings takes and clears
 * the bits under the lock and updates only the views whose bits were pending.
 */
package app.binding.common

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.click.IndexedClickListener
import app.chooser.AppInfoItem
import app.chooser.AppSelectionHandler
import app.databinding.ImageBindingAdapters

/**
 * A generated class extending [ViewDataBinding] gives access to the `variables`
 * and `viewId`s assigned in the inflated layout.
 */
class AppChooserItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ImageLabelBindingBase(bindingComponent, root, bindings[1] as ImageView, bindings[2] as TextView),
    IndexedClickListener.ClickCallback {

    /**
     * Starts at -1, but the init block's invalidateAll replaces it with 8 before any binding runs.
     */
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val clickCallback: IndexedClickListener?

    init {
        icon.tag = null
        label.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        setRootTag(root)
        // The single click callback uses index 1, and onItemClick treats every click the same way
        // whatever the index.
        clickCallback = IndexedClickListener(this, 1)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * Reads the fields once and does nothing unless both viewState and item are set, so a click
     * before binding is ignored.
     */
    override fun onItemClick(viewIndex: Int, view: View) {
        val localViewState = viewState
        val localBadgeCount = badgeCount
        val localItem = item
        if (localViewState != null && localItem != null) {
            val resolveInfo = localItem.resolveInfo
            // Unboxing is skipped when badgeCount is unset
            localBadgeCount?.toInt()
            localViewState.onActivityChosen(resolveInfo)
        }
    }

    public override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val localItem = item
        // 0xc is bit 4 (item) plus bit 8 (full invalidation), so setting only viewState or
        // badgeCount leaves the icon and label alone. Example: after setVariable(12, item), flags
        // is 4, 4 and 0xc gives 4, and the icon and label are reloaded.
        val itemFlags = flags and 0xcL
        val bitmap: Bitmap?
        val sequence: CharSequence?
        if (itemFlags != 0L && localItem != null) {
            val context = root.context
            // The icon and label are loaded through the PackageManager again on every item change.
            val drawable = localItem.resolveInfo.loadIcon(context.packageManager)
            bitmap = drawable.toBitmap()
            val labelContext = root.context
            sequence = localItem.resolveInfo.loadLabel(labelContext.packageManager)
        } else {
            bitmap = null
            sequence = null
        }
        // If the item bit is set but item is null, the icon is cleared and the label set to null,
        // so a reused row shows no earlier app.
        if (itemFlags != 0L) {
            if (bitmap != null) {
                ImageBindingAdapters.bindBitmapSrc(icon, bitmap)
            } else {
                icon.setImageDrawable(null)
            }
            TextViewBindingAdapter.setText(label, sequence)
        }
        // The listener is attached only on full invalidation, which the init block triggers once.
        if ((flags and 8L) != 0L) {
            rootLayout.setOnClickListener(clickCallback)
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

    /**
     * No observable fields are registered, so field changes never request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 11, 12 and 13 map to viewState, item and badgeCount; any other id returns false to
        // signal it was not consumed.
        if (11 == variableId) {
            viewState = variable as AppSelectionHandler?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else if (13 == variableId) {
            badgeCount = variable as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(13)
            super.requestRebind()
        } else {
            if (12 != variableId) {
                return false
            }
            item = variable as AppInfoItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        }
        return true
    }
}
