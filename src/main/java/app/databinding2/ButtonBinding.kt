/*
 * Binds a GooglePlayButtonItem to a MaterialButton's text and icon, and routes the button's clicks
 * to a ButtonModel. The dirty bits are 0x1 for the model, 0x2 for the position, 0x4 for the item
 * and 0x8 for a full rebind. executeBindings touches views only for 0x4 or 0x8, so setting the
 * model or the position alone changes nothing on screen. The click listener is attached only on a
 * full rebind, and onItemClick reads all three bound variables at click time.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.cpa.ui.ButtonModel
import app.cpa.ui.GooglePlayButtonItem
import app.click.IndexedClickListener
import com.google.android.material.button.MaterialButton
import easy.launcher.cpa.R

class ButtonBinding(bindingComponent: DataBindingComponent?, root: View) :
    DialogBinding(bindingComponent, root), IndexedClickListener.ClickCallback {
    val button: MaterialButton
    var dirtyFlags = -1L
    val clickListener: IndexedClickListener?

    init {
        // viewsWithIds maps the disclaimer view to index 2, so three views are looked up; the
        // disclaimer is only cast and is not kept.
        val bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
            viewsWithIds)
        bindings[2] as TextView
        val root_cast = bindings[0] as LinearLayout
        root_cast.tag = null
        button = bindings[1] as MaterialButton
        button.tag = null

        setRootTag(root)
        // This binding is the listener's callback, with source id 1.
        clickListener = IndexedClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return (dirtyFlags != 0L) }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8L }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * Ids 11, 13 and 12 set the model, the position and the item; each marks its own bit before
     * requesting a rebind.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            11 -> {
                viewModel = `object` as ButtonModel?
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                notifyPropertyChanged(11)
                super.requestRebind()
            }
            13 -> {
                sortOrder = `object` as Int?
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                notifyPropertyChanged(13)
                super.requestRebind()
            }
            12 -> {
                detail = `object` as GooglePlayButtonItem?
                synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                notifyPropertyChanged(12)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val googlePlayButtonItem = this.detail
        var buttonTextText: String? = null
        var buttonIconDrawable: Drawable? = null
        // The 0xc mask covers the item bit 0x4 and the full-rebind bit 0x8; a null item leaves the
        // text and the icon null, which clears them on the button.
        if ((dirtyFlags and 0xcL) != 0L) {
            if (googlePlayButtonItem != null) {
                buttonIconDrawable = ContextCompat.getDrawable(root.context,
                    googlePlayButtonItem.iconRes)
            }
            if (googlePlayButtonItem != null) {
                buttonTextText = googlePlayButtonItem.buttonText
            }
        }
        // This is set only on a full rebind; the constructor calls invalidateAll, so the first
        // pass attaches the listener.
        if ((dirtyFlags and 0x8L) != 0L) {
            button.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(button, buttonTextText)
            button.setIcon(buttonIconDrawable)
        }
    }

    companion object {

        @JvmField
        val viewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.ad_disclaimer, 2)
        }
    }

    /**
     * A click does nothing unless both the model and the item are bound; the item's Play Store
     * intent is then passed to the model together with the clicked view.
     */
    override fun onItemClick(sourceId: Int, callbackArg: View) {
        val viewModel = this.viewModel
        val sortOrder = this.sortOrder
        val detail = this.detail
        if (viewModel != null) {
            if (detail != null) {
                val data = detail.playStoreIntent
                // The position has to be bound before a click is handled
                sortOrder!!
                viewModel.onButtonClicked(callbackArg!!, data)
            }
        }
    }
}
