/*
 * Abstract binding for a compact offer row with title, icon, subtitle and rating views. Its three
 * bindable inputs are a SmallCpaOfferItem, a CombinedFragmentListener and a sort-order Integer.
 * The views are fixed at construction, while the public inputs can change afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.cpa.ui.SmallCpaOfferItem;

import app.domain.CombinedFragmentListener;

public abstract class RatingBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ShapeableImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView ratingView;
    @Bindable
    public SmallCpaOfferItem ratingModel;
    @Bindable
    public CombinedFragmentListener viewModel;
    @Bindable
    public Integer sortOrder;

    public RatingBinding(Object o, View view, TextView titleView, ShapeableImageView iconView, TextView subtitleView, TextView ratingView) {
        super(o, view, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.ratingView = ratingView;
    }
}
