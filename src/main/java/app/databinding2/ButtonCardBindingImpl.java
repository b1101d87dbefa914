/*
 * Fills the offer card from a LargeCpaOfferItem and routes clicks to the bound handler.
 * setVariable stores a value, raises its dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views those bits cover. Card and
 * button clicks both return through onItemClick, which reads the current handler, offer and
 * position at click time, so changing the handler or position needs no view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.cpa.R;
import easy.launcher.cpa.data.api.model.CpaOffer;

import app.databinding.ImageBindingAdapters;

import app.cpa.ui.LargeCpaOfferItem;
import app.cpa.ui.OfferActionHandler;

import app.domain.CombinedFragmentListener;

import app.click.IndexedClickListener;

public final class ButtonCardBindingImpl extends ButtonCardBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final MaterialCardView cardView;
    /**
     * Bits are 1 for the offer state, 2 for the handler, 4 for the sort order and 8 for a full
     * refresh. The field starts at -1, but the constructor's invalidateAll replaces it with 8
     * before any binding runs.
     */
    public long dirtyFlags = -1;
    @Nullable
    public final IndexedClickListener clickListener;
    @Nullable
    public final IndexedClickListener cardClickListener;
    @NonNull
    public final ShapeableImageView iconImage;

    static {
        viewIds.put(R.id.price, 8);
        viewIds.put(R.id.rating_bar, 9);
    }

    public ButtonCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (MaterialButton) objects[7], (TextView) objects[5], (ShapeableImageView) objects[2], (ShapeableImageView) objects[6], (TextView) objects[4], (TextView) objects[3]);
        // Clears the tag that mapBindings used to locate each captured view.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.bannerView.setTag(null);
        cardView = (MaterialCardView) objects[0];
        this.cardView.setTag(null);
        iconImage = (ShapeableImageView) objects[1];
        this.iconImage.setTag(null);
        this.subtitleView.setTag(null);
        this.ratingView.setTag(null);
        this.setRootTag(root);
        // Ids 1 and 2 are the sourceId values onItemClick checks. executeBindings gives 1 to the
        // card and 2 to the action button.
        this.clickListener = new IndexedClickListener(this, 1);
        this.cardClickListener = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        // Both branches act the same. With a handler and an offer state present, it reports the
        // offer and the position, which may be null. An unknown id, or a missing handler or state,
        // does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }

            OfferActionHandler buttonModel = this.viewModel;
            Integer s = this.sortOrder;
            LargeCpaOfferItem state = this.offerState;
            if ((buttonModel != null) & (state != null)) {
                buttonModel.onOfferClicked(v, state.getOffer(), s);
            }
        } else {
            OfferActionHandler buttonModel = this.viewModel;
            Integer s = this.sortOrder;
            LargeCpaOfferItem state = this.offerState;
            if ((buttonModel != null) & (state != null)) {
                buttonModel.onOfferClicked(v, state.getOffer(), s);
            }
        }
    }

    @Override
    public void executeBindings() {
        String descr = null;
        String imageUrl = null;
        String iconUrl = null;
        String bannerUrl = null;
        String ratingStr = null;
        String title = null;
        String price = null;

        long dif;
        synchronized (this) {
            dif = dirtyFlags;
            dirtyFlags = 0L;
        }

        LargeCpaOfferItem state = this.offerState;
        // Mask 9 is bit 1 or bit 8, so text and images are recomputed only on an offer change or a
        // full refresh. For example, after setting only the sort order, dif is 4 and 4 & 9 is 0,
        // so no view is touched.
        long dif2 = dif & 9L;
        if (dif2 != 0L) {
            CpaOffer offer = state != null ? state.getOffer() : null;
            double rating = 0.0;
            if (offer != null) {
                iconUrl = offer.getIcon();
                bannerUrl = offer.getFeaturedImage();
                price = offer.getAppName();
                rating = offer.getRating();
                imageUrl = offer.getPixel();
                descr = offer.getAppDescription();
                title = offer.getCtaText();
            }
            // For example, a rating of 4.5 becomes "4.5". With no offer the rating stays 0.0 and
            // shows as "0.0", while the other strings stay null and clear their views.
            ratingStr = "" + rating;
        }

        // Listeners are attached only when bit 8 is set, so setVariable alone never rewires them.
        if ((dif & 8L) != 0L) {
            this.actionButton.setOnClickListener(this.cardClickListener);
            this.cardView.setOnClickListener(this.clickListener);
        }

        if (dif2 != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, title);
            TextViewBindingAdapter.setText(this.titleView, descr);
            ImageBindingAdapters.loadRemoteImage(this.iconView, iconUrl, null, null, null);
            ImageBindingAdapters.loadRemoteImage(this.bannerView, bannerUrl, null, null, null);
            ImageBindingAdapters.loadRemoteImage(this.iconImage, imageUrl, null, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, ratingStr);
            TextViewBindingAdapter.setText(this.ratingView, price);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int dif) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 12, 11 and 13 select the offer state, the handler and the sort order. A value of the
        // wrong type throws ClassCastException before anything is stored. Any other id returns
        // false.
        if (12 == variableId) {
            this.offerState = (LargeCpaOfferItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(12);
            super.requestRebind();
        } else if (11 == variableId) {
            this.viewModel = (CombinedFragmentListener) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(11);
            super.requestRebind();
        } else if (13 == variableId) {
            this.sortOrder = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(13);
            super.requestRebind();
        } else {
            return false;
        }

        return true;
    }
}
