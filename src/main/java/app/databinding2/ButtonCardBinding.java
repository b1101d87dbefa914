/*
 * Declares the abstract binding for an offer card with an action button. It holds six views that
 * are fixed at construction and three bindable inputs: the offer item, the listener that receives
 * clicks, and a sort-order position. The generated subclass reads these inputs when it rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.cpa.ui.LargeCpaOfferItem;

import app.domain.CombinedFragmentListener;

public abstract class ButtonCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ShapeableImageView iconView;
    @NonNull
    public final ShapeableImageView bannerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView ratingView;
    @Bindable
    public LargeCpaOfferItem offerState;
    @Bindable
    public CombinedFragmentListener viewModel;
    @Bindable
    public Integer sortOrder;

    public ButtonCardBinding(Object o, View view, MaterialButton actionButton, TextView titleView, ShapeableImageView iconView, ShapeableImageView bannerView, TextView subtitleView, TextView ratingView) {
        // The zero is the number of observable fields this binding watches, so no field-change
        // listeners are registered for the card.
        super(o, view, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.bannerView = bannerView;
        this.subtitleView = subtitleView;
        this.ratingView = ratingView;
    }
}
