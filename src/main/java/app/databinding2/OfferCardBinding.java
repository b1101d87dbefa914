/*
 * Binds an offer card: a MaterialCardView whose title, subtitle, description and rating text and
 * two images are set on a rebind, and whose clicks go to the handler. setVariable stores the
 * offer, handler or position under dirty bits 1, 2 and 4, and invalidateAll sets bit 8.
 * executeBindings takes and clears the bits under the lock. It rewrites the card contents when bit
 * 1 or bit 8 is present, and attaches the click listener only on bit 8.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImageBindingAdapters;
import app.click.IndexedClickListener;
import app.cpa.ui.EmptyItem;
import app.cpa.ui.OfferActionHandler;

public final class OfferCardBinding extends OfferCardBaseBinding implements IndexedClickListener.ClickCallback {

    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1L;

    @NonNull

    public final com.google.android.material.card.MaterialCardView card;

    @Nullable

    public final IndexedClickListener callback;

    public OfferCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {

        // Seven slots: 0 is the card; 1 to 6 are the badge image, icon, description, subtitle,
        // rating and title views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));

    }

    private OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {

        super(bindingComponent, root

                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]);

        // Clears the tag each view carried for lookup, now that the view is held in a field.
        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        this.iconView.setTag(null);

        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];

        this.card.setTag(null);

        this.descriptionView.setTag(null);

        this.badgeImage.setTag(null);

        this.ratingView.setTag(null);

        setRootTag(root);

        // listeners

        callback = new IndexedClickListener(this, 1);

        // Must run after callback is assigned, because the rebind it schedules attaches callback.
        invalidateAll();

    }

    /**
     * A click reaches onOfferClicked only when both a handler and an offer are set. The three
     * fields are copied to locals once, so a concurrent setVariable cannot null one between the
     * check and the use. The position is passed as the Integer it is, including null.
     */
    @Override

    public final void onItemClick(int sourceId, android.view.View view) {

        // localize variables for thread safety

        // clickHandler != null

        boolean clickHandlerJavaLangObjectNull = false;

        // position

        java.lang.Integer position = this.mPosition;

        // offer

        EmptyItem offer = this.mOffer;

        // clickHandler

        OfferActionHandler clickHandler = this.mClickHandler;

        // offer != null

        boolean offerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);

        offerJavaLangObjectNull = (offer) != (null);

        if ((clickHandlerJavaLangObjectNull) && (offerJavaLangObjectNull)) {

            offer.getClass();

            clickHandler.onOfferClicked(view, null, position);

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

        java.lang.String emptyOfferRatingJavaLangStringETextViewClick = null;

        // 0x9 is bit 1 or bit 8: a new offer or a full rebind rewrites the card. A change to only
        // the handler (2) or the position (4) gives 2 & 9 = 0 or 4 & 9 = 0 and leaves the views
        // alone.
        if ((dirtyFlags & 0x9L) != 0) {

            emptyOfferRatingJavaLangStringETextViewClick = "0.0 \u2605";

        }

        if ((dirtyFlags & 0x9L) != 0) {

            // The text views and both image loads receive null, and the rating view gets the fixed
            // label chosen above, whatever offer was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, null);

            ImageBindingAdapters.loadRemoteImage(this.iconView, null, null, null, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, null);

            ImageBindingAdapters.loadRemoteImage(this.badgeImage, null, null, null, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, emptyOfferRatingJavaLangStringETextViewClick);

        }

        // Tests bit 8 only, so the listener is attached once per full rebind.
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

        // Ids 12, 11 and 13 select the offer, handler and position; any other id changes nothing
        // and returns false. Each accepted value also fires notifyPropertyChanged with the same id
        // and schedules a rebind.
        boolean variableSet = true;

        // variable ids of the generated BR class
        if (12 == variableId) {

            this.mOffer = (EmptyItem) variable;

            synchronized (this) {

                dirtyFlags |= 1L;

            }

            notifyPropertyChanged(12);

            super.requestRebind();

        } else if (11 == variableId) {

            this.mClickHandler = (OfferActionHandler) variable;

            synchronized (this) {

                dirtyFlags |= 2L;

            }

            notifyPropertyChanged(11);

            super.requestRebind();

        } else if (13 == variableId) {

            this.mPosition = (java.lang.Integer) variable;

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
