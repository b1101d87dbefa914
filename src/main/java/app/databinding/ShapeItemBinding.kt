/*
 * Binds a section item to a single ShapeableImageView. The view shows a square LetterDrawable of
 * the section name, and its colours, opacity and ripple foreground depend on whether the section
 * is available. setVariable stores the section, callbacks or position and sets a dirty bit.
 * executeBindings later reads and clears those bits under the instance lock and writes only the
 * parts whose bits are set. Taps reach onItemClick through an IndexedClickListener, which reads
 * the current callbacks and section at click time, so changing the callbacks needs no rebinding.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import app.activity2.ThemeColors
import app.click.IndexedClickListener
import app.graphics.LetterDrawable
import app.selrilix.SelriLixAdapter
import com.google.android.material.imageview.ShapeableImageView

class ShapeItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    AvatarBinding(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] as ShapeableImageView
    ), IndexedClickListener.ClickCallback {

    // Bit 0: section, bit 1: callbacks, bit 2: line, bit 3: listeners
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Created once in init and attached to the avatar on a full rebind; it calls back into
     * onItemClick.
     */
    @JvmField
    val clickHandler: IndexedClickListener

    init {
        avatar.setTag(null)
        setRootTag(root)
        clickHandler = IndexedClickListener(this, 1)
        // Sets only bit 3, so the pending bind both redraws the avatar and attaches the click
        // handler.
        invalidateAll()
    }

    /**
     * Does nothing when no callbacks are set; otherwise it forwards the tapped view and the
     * current section.
     */
    override fun onItemClick(sourceId: Int, view: View) {
        val callbacks = this.mListener
        val line = this.mPosition
        val section = this.mState
        if (callbacks != null) {
            line?.toInt()
            callbacks.onSectionClick(view, section!!)
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0x0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val section = this.mState
        // Mask 9 covers bit 0 (new section) and bit 3 (full invalidate), so the drawable is
        // rebuilt after either. With flags of 0x2 or 0x4 (only callbacks or position changed),
        // both mask tests below fail and the avatar is left untouched.
        val sectionDirty = dirtyFlags and 9L
        var letterDrawable: LetterDrawable?
        var alpha: Float
        var foreground: Drawable?
        if (sectionDirty != 0L) {
            var selected: Boolean
            if (section != null) {
                selected = section.available
                val context = root.context
                val builder = LetterDrawable.Builder()
                builder.width = section.width
                // Height reuses the width so the drawable is square.
                builder.height = section.width
                val isSelected = section.available
                // Available sections get accent text on a surface background, and unavailable ones
                // get the reverse, surface text on an accent background.
                builder.textColor = if (isSelected) ThemeColors.accentColor(context) else ThemeColors.surfaceColor(context)
                builder.bold = true
                val color = if (isSelected) ThemeColors.surfaceColor(context) else ThemeColors.accentColor(context)
                val label = section.name
                builder.shape = RectShape()
                builder.color = color
                builder.text = label
                letterDrawable = LetterDrawable(builder)
            } else {
                selected = false
                letterDrawable = null
            }
            if (sectionDirty != 0L) {
                dirtyFlags = if (selected) {
                    dirtyFlags or 0x20L or 0x80L
                } else {
                    dirtyFlags or 0x10L or 0x40L
                }
            }
            // Unavailable sections are drawn at half opacity.
            alpha = if (selected) 1.0f else 0.5f
            if (selected) {
                // Ripple foreground taken from the current theme
                val context = root.context
                // Resolves the theme's selectableItemBackground; the TypedArray is recycled right
                // after its drawable is read.
                val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
                foreground = array.getDrawable(0)
                array.recycle()
            } else {
                foreground = null
            }
        } else {
            // These defaults are never written to the view, because the apply block below tests
            // the same mask 9.
            alpha = 0.0f
            letterDrawable = null
            foreground = null
        }
        if ((9L and dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                avatar.alpha = alpha
            }
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                avatar.foreground = foreground
            }
            ImageViewBindingAdapter.setImageDrawable(avatar, letterDrawable)
        }
        // Bit 3 is set only by invalidateAll, so the listener is attached on a full rebind and not
        // on every section change.
        if ((dirtyFlags and 8L) != 0L) {
            avatar.setOnClickListener(clickHandler)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so earlier pending bits are replaced; bit 3 alone still
            // passes both the mask 9 and the mask 8 checks.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 12, 11 and 13 store the section, callbacks and position; any other id returns false
        // without touching the flags.
        if (12 == variableId) {
            mState = variable as SelriLixAdapter.Section?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        } else if (11 == variableId) {
            mListener = variable as SelriLixAdapter.Callbacks?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else {
            if (13 != variableId) {
                return false
            }
            mPosition = variable as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(13)
            super.requestRebind()
        }
        return true
    }
}
