/*
 * Binds one news article into a card layout through data binding. setVariable stores the item,
 * listener and position and marks dirty bits, and executeBindings later copies article fields into
 * the text and image views. Two IndexedClickListener instances send taps on the button and badge
 * views back into onItemClick with index 1 or 2, which calls the matching ItemActionHandler
 * method. Only an item change or a full invalidation rewrites views. The listener and position are
 * read at tap time, so changing them needs no rebind.
 */
package app.binding3

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.click.IndexedClickListener
import app.databinding.ImageBindingAdapters
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import easy.launcher.news.R
import java.text.DateFormat
import java.util.Date
import news.ItemActionHandler
import news.NewsArticleItem

/**
 * The superclass gets views by slot from the mapBindings array, and slots 9 and 10 are filled
 * through VIEW_ID_MAP.
 */
class NewsItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ArticleDetailBinding(component, view, bindings[7] as MaterialButton, bindings[10] as FrameLayout, bindings[1] as ImageView, bindings[9] as View, bindings[8] as ImageView, bindings[4] as TextView, bindings[3] as TextView, bindings[2] as ShapeableImageView, bindings[6] as TextView, bindings[5] as TextView), IndexedClickListener.ClickCallback {

    companion object {
        /**
         * Gives views that carry no binding expression fixed slots, so mapBindings still places
         * them in the 11-slot array.
         */
        private val VIEW_ID_MAP = SparseIntArray().apply {
            put(R.id.image_bottom, 9)
            put(R.id.button_bar, 10)
        }
    }
    private val imageClickListener: IndexedClickListener
    private val buttonClickListener: IndexedClickListener
    /**
     * Dirty bits: 1 mItem, 2 mListener, 4 mPosition, 8 full invalidate. Starts with all
     * bits set until invalidateAll runs.
     */
    private var mDirtyFlags = -1L

    /**
     * Collects the 11 views from the inflated tree, then hands the array to the private
     * constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 11, null, VIEW_ID_MAP))

    init {
        // Clears the tags that mark these views in the layout; setRootTag then tags the root with
        // this binding.
        button.setTag(null)
        (bindings[0] as MaterialCardView).tag = null
        icon.tag = null
        badge.tag = null
        label.tag = null
        subtitle.tag = null
        photo.tag = null
        caption.tag = null
        footer.tag = null
        setRootTag(view)
        imageClickListener = IndexedClickListener(this, 1)
        buttonClickListener = IndexedClickListener(this, 2)
        // Schedules the first bind with every view marked for update.
        invalidateAll()
    }

    /**
     * True while any dirty bit is set, including the starting value of -1 before invalidateAll
     * runs.
     */
    override fun hasPendingBindings() = synchronized(this) {
        mDirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 8 replaces the starting all-ones value. executeBindings treats 8 as a full
            // rebind that also attaches the click listeners.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Index 1 comes from a tap on button and index 2 from a tap on badge. Nothing happens unless
     * both a listener and an item are set, and mPosition must be non-null by then or the !!
     * throws.
     */
    override fun onItemClick(index: Int, view: View) {
        val item = mItem
        val position = mPosition
        when (index) {
            1 -> mListener?.let { handler ->
                if (item != null) {
                    handler.onArticleClicked(view!!, item.article, position!!)
                }
            }
            2 -> mListener?.let { handler ->
                if (item != null) {
                    handler.onArticleOptionsClicked(view!!, item.article, position!!)
                }
            }
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldObject: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Ids 12, 11 and 13 are mItem, mListener and mPosition; any other id returns
        // false.
        if (12 == variableId) {
            mItem = value as NewsArticleItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        } else if (11 == variableId) {
            mListener = value as ItemActionHandler?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else {
            if (13 != variableId) {
                return false
            }
            mPosition = value as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(13)
            super.requestRebind()
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var date: String? = null
        var publisher: String? = null
        var imageUrl: String? = null
        var publisherHost: String? = null
        var summary: String? = null
        var pubDate: String? = null
        val item = mItem
        val currentItem = if (item != null) {
            item.article
        } else {
            null
        }
        // Fields are read only when bit 1 (item) or bit 8 (full) is set. For example, after only
        // setVariable(13, 3) the flags are 4, and 4 and 9 is 0, so the views keep their current
        // values.
        if (dirtyFlags and 9L != 0L && currentItem != null) {
            date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(currentItem.publishDate))
            publisher = currentItem.publisher
            imageUrl = currentItem.imageUrl
            // The logo image address is a fixed base address followed by publisherUrl, and it is
            // loaded into photo below.
            publisherHost = "https://logo.clearbit.com/" + currentItem.publisherUrl
            var tempSummary = currentItem.summary
            summary = if (tempSummary != null) {
                tempSummary.trim()
            } else {
                null
            }
            // A null summary becomes an empty string, so caption gets empty text; a blank summary
            // also trims down to empty.
            if (summary == null) {
                summary = ""
            }
            pubDate = currentItem.getCleanTitle()
        }
        // The listener objects never change, so they are attached only on a full invalidation and
        // not on each item change.
        if (dirtyFlags and 8L != 0L) {
            button.setOnClickListener(imageClickListener)
            badge.setOnClickListener(buttonClickListener)
        }
        // This uses the same mask as above, so with a null item every view below receives null.
        if (dirtyFlags and 9L != 0L) {
            ImageBindingAdapters.loadRemoteImage(icon, imageUrl, null, null, null)
            TextViewBindingAdapter.setText(label, date)
            TextViewBindingAdapter.setText(subtitle, publisher)
            ImageBindingAdapters.loadRemoteImage(photo, publisherHost, null, null, null)
            TextViewBindingAdapter.setText(caption, summary)
            TextViewBindingAdapter.setText(footer, pubDate)
        }
    }
}
