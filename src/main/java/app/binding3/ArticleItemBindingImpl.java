/*
 * Concrete binding for an article row. setVariable records the item, handler or position, sets bit
 * 0x1, 0x2 or 0x4 and requests a rebind; 0x8 marks a full rebind. executeBindings takes and clears
 * the bits under the lock. When the item or full bit is set, it formats the article's fields into
 * two images and three texts, and on a full rebind it attaches the two click listeners. Taps on
 * the card and on the action icon reach onItemClick with different source ids and are forwarded to
 * the current handler.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.news.R;

import app.click.IndexedClickListener;
import app.databinding.ImageBindingAdapters;
import app.news.NewsArticleEntity;
import news.ItemActionHandler;
import news.NewsArticleItem;

import java.text.DateFormat;
import java.util.Date;

public final class ArticleItemBindingImpl extends ArticleItemBinding implements IndexedClickListener.ClickCallback {

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; only the
     * overlay at slot 7 is found this way.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Guarded by this object's lock; the constructor's invalidateAll sets it to 0x8 before the
     * first pass.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final MaterialCardView card;
    @Nullable
    public final IndexedClickListener cardClickListener;
    @Nullable
    public final IndexedClickListener iconClickListener;

    static {
        viewsWithIds.put(R.id.image_bottom, 7);
    }

    public ArticleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 card, 1 logo, 2 image, 3 source name, 4 title, 5 date, 6 action icon, 7
        // overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ImageView) bindings[1],
                (View) bindings[7],
                (ImageView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (ShapeableImageView) bindings[2],
                (TextView) bindings[4]
        );

        // Clears the tags mapBindings used to find the tagged views; the overlay is found by id,
        // so it has no tag to clear.
        this.logo.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.actionIcon.setTag(null);
        this.dateText.setTag(null);
        this.sourceName.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Source ids 1 and 2 let onItemClick tell a card tap from a tap on the action icon.
        this.cardClickListener = new IndexedClickListener(this, 1);
        this.iconClickListener = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Both cases pass the tapped view, the article and the boxed position, which stays null if
        // no position was set; a tap with no handler or no item, or any other source id, does
        // nothing.
        switch (sourceId) {
            case 1: {
                ItemActionHandler listener = mListener;
                Integer position = mPosition;
                NewsArticleItem item = mItem;
                if (listener != null && item != null) {
                    listener.onArticleClicked(callbackArg_0, item.getArticle(), position);
                }
                break;
            }
            case 2: {
                ItemActionHandler listener = mListener;
                Integer position = mPosition;
                NewsArticleItem item = mItem;
                if (listener != null && item != null) {
                    listener.onArticleOptionsClicked(callbackArg_0, item.getArticle(), position);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the same lock as the read means a variable set during this pass
            // stays marked for the next pass.
            this.dirtyFlags = 0L;
        }
        NewsArticleItem item = mItem;
        // 0x9 keeps the item bit (0x1) and the full-rebind bit (0x8); a handler-only (0x2) or
        // position-only (0x4) change gives 0 here and touches no views.
        long dirtyFlagsMasked = dirtyFlags & 0x9L;
        String itemArticleImageUrl = null;
        String itemArticlePublishDateText = null;
        String publisherLogoUrl = null;
        String itemArticleCleanTitle = null;
        String itemArticlePublisher = null;
        if (dirtyFlagsMasked != 0L) {
            // A null item or a null article leaves all five values null, and those nulls are then
            // written to the views.
            NewsArticleEntity itemArticle = item != null ? item.getArticle() : null;
            if (itemArticle != null) {
                itemArticleImageUrl = itemArticle.getImageUrl();
                // Date(long) reads the publish date as milliseconds since the epoch, and the
                // medium style follows the default locale.
                itemArticlePublishDateText = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(itemArticle.getPublishDate()));
                publisherLogoUrl = "https://logo.clearbit.com/" + itemArticle.getPublisherUrl();
                itemArticleCleanTitle = itemArticle.getCleanTitle();
                itemArticlePublisher = itemArticle.getPublisher();
            }
        }
        if (dirtyFlagsMasked != 0L) {
            ImageBindingAdapters.loadRemoteImage(this.logo, itemArticleImageUrl, null, null, null);
            TextViewBindingAdapter.setText(this.dateText, itemArticlePublishDateText);
            TextViewBindingAdapter.setText(this.sourceName, itemArticlePublisher);
            ImageBindingAdapters.loadRemoteImage(this.image, publisherLogoUrl, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, itemArticleCleanTitle);
        }
        // Both listener objects are fixed for the binding's lifetime, so they are attached only on
        // a full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.card.setOnClickListener(this.cardClickListener);
            this.actionIcon.setOnClickListener(this.iconClickListener);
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
            // Only the full-rebind bit is set, and executeBindings treats it as covering all the
            // views and both listeners.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 12 sets the item, 11 the handler and 13 the position; any other id returns false and
        // changes nothing.
        if (12 == variableId) {
            this.mItem = (NewsArticleItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (11 == variableId) {
            this.mListener = (ItemActionHandler) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else {
            if (13 != variableId) {
                return false;
            }
            this.mPosition = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        return true;
    }
}
