/*
 * Concrete binding for the news-source card. setVariable stores the handler, position or item,
 * sets that variable's dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock, writes the source title and icon URL into the views, and attaches the click
 * listener on a full rebind. The bits are 0x1 handler, 0x2 position, 0x4 item and 0x8 full rebind.
 * Taps on the action image come back through onItemClick, which reads the variables at tap time.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.click.IndexedClickListener;
import app.databinding.ImageBindingAdapters;
import app.news.NewsSourceEntity;
import news.ArticleClickHandler;
import news.NewsSourceItem;

public final class ArticleCardBindingImpl extends ArticleCardBinding implements IndexedClickListener.ClickCallback {

    /**
     * Guarded by this object's lock; the constructor's invalidateAll replaces the initial all-ones
     * value with 0x8 before any binding runs.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView title;
    @Nullable
    public final IndexedClickListener clickCallback;

    public ArticleCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated layout; with a null id table only
        // tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ArticleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (ImageView) bindings[3]);
        // Clears the tags mapBindings used to find each view: slot 0 is the card root, 1 the
        // thumbnail, 2 the title and 3 the action image.
        this.thumbnail.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.actionImage.setTag(null);
        this.setRootTag(root);
        // Source id 1 marks the action-image tap when it reaches onItemClick.
        this.clickCallback = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The variables are read at tap time, so the handler gets the latest item even if a rebind
        // is still pending; a tap with no handler or no item is dropped.
        ArticleClickHandler listener = mListener;
        Integer position = mPosition;
        NewsSourceItem item = mItem;
        if (listener != null && item != null) {
            NewsSourceEntity itemNewsSource = item.getNewsSource();
            ViewDataBinding.safeUnbox(position);
            listener.onSourceClick(callbackArg_0, itemNewsSource);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen together under the lock, so a setVariable that runs during
            // this pass sets its bit for the next pass and is not lost.
            this.dirtyFlags = 0L;
        }
        NewsSourceItem item = mItem;
        // 0xc keeps the item bit (0x4) and the full-rebind bit (0x8); a change of only the handler
        // gives 0x1 & 0xc = 0, so the title and thumbnail are left as they are.
        long dirtyFlagsMasked = dirtyFlags & 0xcL;
        String itemNewsSourceTitle = null;
        String itemNewsSourceIconUrl = null;
        if (dirtyFlagsMasked != 0L) {
            // A null item or a null news source leaves both title and URL null, and those nulls
            // are then written to the views.
            NewsSourceEntity itemNewsSource = item != null ? item.getNewsSource() : null;
            if (itemNewsSource != null) {
                itemNewsSourceTitle = itemNewsSource.getTitle();
                itemNewsSourceIconUrl = itemNewsSource.getIconUrl();
            }
        }
        if (dirtyFlagsMasked != 0L) {
            ImageBindingAdapters.loadRemoteImage(this.thumbnail, itemNewsSourceIconUrl, null, null, null);
            TextViewBindingAdapter.setText(this.title, itemNewsSourceTitle);
        }
        // The click listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.actionImage.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; executeBindings treats it as covering both the item
            // views and the listener.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 11, 13 and 12 select the handler, position and item; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (11 == variableId) {
            this.mListener = (ArticleClickHandler) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (13 == variableId) {
            this.mPosition = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else {
            if (12 != variableId) {
                return false;
            }
            this.mItem = (NewsSourceItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        return true;
    }
}
