/*
 * Holds an offer card's six views together with three bindable values: the offer, a click handler
 * and a list position. The subclass supplies the views, and its setVariable writes the three
 * fields and marks them dirty. The fields are public, so a direct write skips that marking and
 * does not schedule a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cpa.ui.EmptyItem;
import app.cpa.ui.OfferActionHandler;

public abstract class OfferCardBaseBinding extends ViewDataBinding {

    @Bindable
    public EmptyItem mOffer;

    @Bindable
    public OfferActionHandler mClickHandler;

    @Bindable
    public java.lang.Integer mPosition;

    @NonNull

    public final android.widget.TextView titleView;

    @NonNull

    public final android.widget.TextView subtitleView;

    @NonNull

    public final com.google.android.material.imageview.ShapeableImageView iconView;

    @NonNull

    public final android.widget.TextView descriptionView;

    @NonNull

    public final android.widget.ImageView badgeImage;

    @NonNull

    public final android.widget.TextView ratingView;

    public OfferCardBaseBinding(Object _bindingComponent, View _root,
                                android.widget.TextView titleView,
                                android.widget.TextView subtitleView,
                                com.google.android.material.imageview.ShapeableImageView iconView,
                                android.widget.TextView descriptionView,
                                android.widget.ImageView badgeImage,
                                android.widget.TextView ratingView) {

        // The 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);

        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.iconView = iconView;

        this.descriptionView = descriptionView;

        this.badgeImage = badgeImage;

        this.ratingView = ratingView;

    }

}
