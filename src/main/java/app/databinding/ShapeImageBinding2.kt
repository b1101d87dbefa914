/*
 * Binds three variables, a click handler, a position and a SectionHeaderItem, to a layout holding
 * one ShapeableImageView that shows the header's section title as a letter drawable in theme
 * colors. setVariable sets bit 0x1, 0x2 or 0x4 for each variable, and invalidateAll sets 0x8 for a
 * full rebind. executeBindings redraws the image only for 0x4 or 0x8 and attaches the layout's
 * click listener only for 0x8. Taps reach onItemClick through an IndexedClickListener, and
 * onItemClick reads the handler and item current at tap time.
 */
package app.databinding

import android.graphics.drawable.shapes.RectShape
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import app.activity2.ThemeColors
import app.allapps2.ImageClickHandler
import app.allapps2.SectionHeaderItem
import app.click.IndexedClickListener
import app.graphics.LetterDrawable
import com.google.android.material.imageview.ShapeableImageView

class ShapeImageBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ShapeImageBinding(
    bindingComponent,
    root,
    bindings[1] as ShapeableImageView,
),
    IndexedClickListener.ClickCallback {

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
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Ids 11, 13 and 12 are accepted. A new handler or position only sets a bit that
     * executeBindings doesn't act on, because both are read at tap time.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            listener = variable as ImageClickHandler?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (13 == variableId) {
            position = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(13)
            requestRebind()
        } else if (12 == variableId) {
            item = variable as SectionHeaderItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(12)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Both the handler and the item must be set, or the tap is dropped; the handler gets the
     * tapped view and the header's section title.
     */
    override fun onItemClick(sourceId: Int, callbackArg_0: View) {
        val clickHandler = listener
        val cornerRadius = position
        val header = item
        if (clickHandler != null &&
            header != null) {
            val sectionTitle = header.sectionTitle
            cornerRadius?.toInt()
            clickHandler.onImageClick(callbackArg_0, sectionTitle)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val jHeader: SectionHeaderItem? = item
        var jJavaLangObjectHeader: LetterDrawable? = null
        // Mask 0xc means a new item or a full rebind. Each time, a new drawable is built from the
        // root context's current theme colors, with bold text and a rectangle shape; a null item
        // leaves it null, so the image is cleared.
        if (dirtyFlags and 0xcL != 0L && jHeader != null) {
            val jRootContext = root.context
            val builder = LetterDrawable.Builder()
            builder.textColor = ThemeColors.getColorOnSurfaceVariant(jRootContext)
            builder.bold = true
            val color = ThemeColors.getColorSurfaceVariant(jRootContext)
            val text = jHeader.sectionTitle
            builder.shape = RectShape()
            builder.color = color
            builder.text = text
            jJavaLangObjectHeader = LetterDrawable(builder)
        }
        if (dirtyFlags and 0xcL != 0L) {
            ImageViewBindingAdapter.setImageDrawable(image, jJavaLangObjectHeader)
        }
        // The listener object is fixed, so it is set only on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            this.layout.setOnClickListener(mCallback1)
        }
    }

    // dirty flag
    var mDirtyFlags: Long = -0x1L
    val layout: ConstraintLayout
    val mCallback1: IndexedClickListener?

    init {
        this.image.tag = null
        // Slot 1 already went to the superclass as image, so only slot 0, the ConstraintLayout, is
        // assigned here. invalidateAll runs last so the first rebind draws the image and attaches
        // the listener.
        this.layout = bindings[0] as ConstraintLayout
        this.layout.tag = null
        setRootTag(root)
        mCallback1 = IndexedClickListener(this, 1)
        invalidateAll()
    }


}
