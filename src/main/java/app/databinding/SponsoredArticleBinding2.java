/*
 * Binds a sponsored article card. The icon, image, affiliate text and headline come from the
 * item's article, and a tap on the card reports the article and position to a SearchListener.
 * setVariable stores the item (bit 0x1), listener (0x2) or position (0x4) and requests a rebind,
 * while invalidateAll sets 0x8. executeBindings redraws the card only when the item or everything
 * changed, and attaches the click handler on a full invalidation. The listener and position are
 * never bound to views; onItemClick reads them at tap time, so changing them needs no redraw.
 */
package app.databinding;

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
import app.search.SearchListener;
import easy.launcher.data.search.model.SponsoredContentArticle;
import easy.launcher.search.SponsoredContentItem;

public final class SponsoredArticleBinding2 extends SearchResultBinding implements IndexedClickListener.ClickCallback {

    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView affiliateText;
    @Nullable
    public final IndexedClickListener clickHandler;

    public SponsoredArticleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected: 0 the card, 1 the thumbnail, 2 the title, 3 the image and 4
        // the affiliate text; no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SponsoredArticleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (ShapeableImageView) bindings[1],
                (TextView) bindings[2]);
        // Each mapped view's tag is cleared before the root is tagged with this binding.
        this.image.setTag(null);
        this.thumbnail.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.affiliateText = (TextView) bindings[4];
        this.affiliateText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: item
        if (12 == variableId) {
            this.mSponsoredItem = (SponsoredContentItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        // 11: listener
        else if (11 == variableId) {
            this.mListener = (SearchListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        // 13: position
        else if (13 == variableId) {
            this.mPosition = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is separate from the three variable bits, but every content test in
            // executeBindings uses mask 0x9, which includes it, so a full invalidation also
            // redraws the content.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("NullableProblems") @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // listener
        SearchListener listener = mListener;
        // position
        Integer position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // item
        SponsoredContentItem sponsoredItem = mSponsoredItem;
        // listener != null ? item != null
        boolean listenerJavaLangObjectNullItemJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (sponsoredItem) != (null);

        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNullItemJavaLangObjectNull = ((listenerJavaLangObjectNull)) && ((itemJavaLangObjectNull));
        // Nothing happens unless both the listener and the item are set; the position is passed as
        // is and may be null.
        if (listenerJavaLangObjectNullItemJavaLangObjectNull) {
            listener.onSponsoredArticleClicked(sponsoredItem.getArticle(), position);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        SponsoredContentItem sponsoredItem = mSponsoredItem;
        // item.getArticle().affiliate
        String sponsoredItemArticleAffiliate = null;
        // item.getArticle()
        SponsoredContentArticle sponsoredItemArticle = null;
        // item.getArticle().icon
        String sponsoredItemArticleIcon = null;
        // item.getArticle().image
        String sponsoredItemArticleImage = null;
        // item.getArticle().headline
        String sponsoredItemArticleHeadline = null;

        // Mask 0x9 is the item bit plus full invalidation; for example, flags 0x6 from a new
        // listener and position give 0x6 & 0x9 = 0, so the card is left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            sponsoredItem = this.mSponsoredItem;


            if ((dirtyFlags & 0x9L) != 0) {

                // A null item or article leaves all four strings null, and those nulls are still
                // passed on to the image loader and the text setters.
                if (sponsoredItem != null) {
                    sponsoredItemArticle = sponsoredItem.getArticle();
                }

                if (sponsoredItemArticle != null) {
                    sponsoredItemArticleIcon = sponsoredItemArticle.getIcon();
                    sponsoredItemArticleAffiliate = sponsoredItemArticle.getAffiliate();
                    sponsoredItemArticleImage = sponsoredItemArticle.getImage();
                    sponsoredItemArticleHeadline = sponsoredItemArticle.getHeadline();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The article's icon goes to image and the article's image goes to thumbnail.
            ImageBindingAdapters.loadRemoteImage(this.image, sponsoredItemArticleIcon, null, null, null);
            ImageBindingAdapters.loadRemoteImage(this.thumbnail, sponsoredItemArticleImage, null, null, null);
            TextViewBindingAdapter.setText(this.affiliateText, sponsoredItemArticleAffiliate);
            TextViewBindingAdapter.setText(this.title, sponsoredItemArticleHeadline);
        }
        // The handler never changes, so it is attached only on a full invalidation, such as the
        // one the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(clickHandler);
        }
    }
}
