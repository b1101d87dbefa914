/*
 * Binds a small offer row: a card with two images and three text views filled from the CpaOffer
 * inside ratingModel, with card clicks passed to the view model along with sortOrder. setVariable
 * stores ratingModel, viewModel or sortOrder under dirty bits 1, 2 and 4, and invalidateAll sets
 * bit 8. executeBindings takes and clears the bits under the lock. Bit 1 or bit 8 re-reads the
 * offer and refreshes every text and image, while bit 8 alone attaches the click listener.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import easy.launcher.cpa.R;
import easy.launcher.cpa.data.api.model.CpaOffer;

import app.databinding.ImageBindingAdapters;
import app.domain.CombinedFragmentListener;
import app.click.IndexedClickListener;
import app.cpa.ui.OfferActionHandler;
import app.cpa.ui.SmallCpaOfferItem;

public final class OfferItemBinding extends RatingBinding implements IndexedClickListener.ClickCallback {

    /**
     * These views are located by id rather than by a binding tag, and they take slots 6 to 8 after
     * the tagged views in the array from mapBindings.
     */
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.price, 6);

        sViewsWithIds.put(R.id.rating_bar, 7);

        sViewsWithIds.put(R.id.arrow, 8);

    }

    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1L;

    @NonNull

    public final com.google.android.material.card.MaterialCardView card;

    @NonNull

    public final com.google.android.material.imageview.ShapeableImageView icon;

    @Nullable

    public final IndexedClickListener callback;

    public OfferItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {

        // Nine slots: 0 is the card, 1 is the icon field, 2 to 5 are the views passed to the
        // superclass, and 6 to 8 are the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));

    }

    private OfferItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {

        super(bindingComponent, root

                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]);

        this.titleView.setTag(null);

        this.iconView.setTag(null);

        // card and icon are held in this class; the other four tagged views are held by the
        // superclass.
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];

        this.card.setTag(null);

        this.icon = (com.google.android.material.imageview.ShapeableImageView) bindings[1];

        this.icon.setTag(null);

        this.subtitleView.setTag(null);

        this.ratingView.setTag(null);

        setRootTag(root);

        // listeners

        callback = new IndexedClickListener(this, 1);

        // Must run after callback is assigned, because the rebind it schedules attaches callback.
        invalidateAll();

    }

    /**
     * The click goes to onOfferClicked only when viewModel and ratingModel are both set. The offer
     * taken from ratingModel may still be null and is passed as is, as is sortOrder. Fields are
     * read once into locals, so a concurrent setVariable cannot swap them mid-call.
     */
    @Override

    public final void onItemClick(int sourceId, android.view.View view) {

        // localize variables for thread safety

        // viewModel

        OfferActionHandler viewModel = this.viewModel;

        // sortOrder

        java.lang.Integer sortOrder = this.sortOrder;

        // ratingModel

        SmallCpaOfferItem ratingModel = this.ratingModel;

        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;

        // ratingModel != null

        boolean ratingModelJavaLangObjectNull = false;

        // ratingModel.offer

        CpaOffer ratingModelOffer = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);

        ratingModelJavaLangObjectNull = (ratingModel) != (null);

        if ((viewModelJavaLangObjectNull) && (ratingModelJavaLangObjectNull)) {

            ratingModelOffer = ratingModel.getOffer();

            viewModel.onOfferClicked(view, ratingModelOffer, sortOrder);

        }

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        // Copies and clears in one locked step, so bits set during this pass survive to the next.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        // ratingModel != null ? ratingModel.offer : null

        CpaOffer ratingModelOffer = null;

        // ratingModel.offer.pixel

        java.lang.String ratingModelOfferPixel = null;

        // ratingModel.offer.rating

        double ratingModelOfferRating = 0.0;

        // ratingModel.offer.icon

        java.lang.String ratingModelOfferIcon = null;

        // ratingModel.offer != null

        boolean ratingModelOfferJavaLangObjectNull = false;

        // ratingModel != null

        boolean ratingModelJavaLangObjectNull = false;

        // "" + ratingModel.offer.rating

        java.lang.String cpaOfferRatingJavaLangString = null;

        // ratingModel.offer.appName

        java.lang.String ratingModelOfferAppName = null;

        // ratingModel.offer.appDescription

        java.lang.String ratingModelOfferAppDescription = null;

        // ratingModel

        SmallCpaOfferItem ratingModel = this.ratingModel;

        // Bit 1 or bit 8 triggers this block. For example, after setVariable(12, item) the flags
        // are 1 and 1 & 9 = 1, so the offer is re-read, while a new sortOrder alone (4 & 9 = 0)
        // skips it. With ratingModel or its offer null, every string stays null and the rating
        // stays 0.0. The rating text comes from double-to-string conversion, so a rating of 4
        // becomes "4.0".
        if ((dirtyFlags & 0x9L) != 0) {

            ratingModelJavaLangObjectNull = (ratingModel) != (null);

            if (ratingModelJavaLangObjectNull) {

                ratingModelOffer = ratingModel.getOffer();

            }

            ratingModelOfferJavaLangObjectNull = (ratingModelOffer) != (null);

            if (ratingModelOfferJavaLangObjectNull) {

                ratingModelOfferIcon = ratingModelOffer.getIcon();

                ratingModelOfferAppDescription = ratingModelOffer.getAppDescription();

                ratingModelOfferAppName = ratingModelOffer.getAppName();

                ratingModelOfferRating = ratingModelOffer.getRating();

                ratingModelOfferPixel = ratingModelOffer.getPixel();

            }

            // "0.0" when there is no offer
            cpaOfferRatingJavaLangString = "" + ratingModelOfferRating;

        }

        // Each refresh writes all five views and passes null where the offer had no value. setText
        // clears a TextView on null, and the image loads receive the null URL as is.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ratingModelOfferAppDescription);

            ImageBindingAdapters.loadRemoteImage(this.iconView, ratingModelOfferIcon, null, null, null);

            ImageBindingAdapters.loadRemoteImage(this.icon, ratingModelOfferPixel, null, null, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, cpaOfferRatingJavaLangString);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, ratingModelOfferAppName);

        }

        // Tests bit 8 only, so the listener is attached once after invalidateAll and not on model
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.card.setOnClickListener(callback);

        }

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 8L;

        }

        requestRebind();

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No local field ids are handled; every call returns false.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Ids 12, 11 and 13 select ratingModel, viewModel and sortOrder; any other id changes
        // nothing and returns false. A value of the wrong type for its id throws
        // ClassCastException at the cast.
        boolean variableSet = true;

        // variable ids of the generated BR class
        if (12 == variableId) {

            this.ratingModel = (SmallCpaOfferItem) variable;

            synchronized (this) {

                dirtyFlags |= 1L;

            }

            notifyPropertyChanged(12);

            super.requestRebind();

        } else if (11 == variableId) {

            this.viewModel = (CombinedFragmentListener) variable;

            synchronized (this) {

                dirtyFlags |= 2L;

            }

            notifyPropertyChanged(11);

            super.requestRebind();

        } else if (13 == variableId) {

            this.sortOrder = (java.lang.Integer) variable;

            synchronized (this) {

                dirtyFlags |= 4L;

            }

            notifyPropertyChanged(13);

            super.requestRebind();

        } else {

            variableSet = false;

        }

        return variableSet;

    }

}
