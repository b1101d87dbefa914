/*
 * Declares the views of a screen layout for a concrete subclass to fill in. The layout holds a
 * native ad view, a map with a legend card, a spinner and a seek bar. It also has several image
 * and text views, an app bar with a toolbar, and an included chips list. The subclass maps the
 * layout and passes each view to the constructor, which only stores them in final fields. The one
 * bindable value, spinnerAdapter, is applied through the abstract setSpinnerAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.ads.view.EetNativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mapbox.maps.MapView;
import com.warkiz.widget.IndicatorSeekBar;

import easy.launcher.widget.ReselectableSpinner;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final EetNativeAdView adView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final IndicatorSeekBar seekBar;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Holds the binding object of an included layout rather than a view, so that layout's own
     * views and variables are reached through it.
     */
    @NonNull
    public final ChipsListBinding includedLayout;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final ReselectableSpinner spinner;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ShapeableImageView iconImage;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ShapeableImageView badgeImage;

    @NonNull
    public final ShapeableImageView profileImage;

    /**
     * The map legend card; the map screen adds the layer's legend view to it.
     */
    @NonNull
    public final MaterialCardView legendContainer;

    /**
     * Public and writable: assigning it directly stores the adapter but skips setSpinnerAdapter
     * and anything the subclass does there.
     */
    @Bindable
    public BaseAdapter spinnerAdapter;

    /**
     * Passes 1 as the count of observed fields to ViewDataBinding, reserving one slot the subclass
     * can use to watch an observable value; the views are only stored, in the order given.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, EetNativeAdView adView, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, IndicatorSeekBar seekBar, MaterialCardView cardView, ShapeableImageView avatarImage, AppBarLayout appBar, FrameLayout contentFrame, ChipsListBinding includedLayout, ShapeableImageView thumbnailImage, TextView statusText, ImageView backgroundImage, MapView mapView, ShapeableImageView logoImage, ReselectableSpinner spinner, FrameLayout bottomFrame, ShapeableImageView iconImage, MaterialToolbar toolbar, TextView footerText, ShapeableImageView badgeImage, ShapeableImageView profileImage, MaterialCardView legendContainer) {
        super(_bindingComponent, _root, 1);
        this.adView = adView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.seekBar = seekBar;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.includedLayout = includedLayout;
        this.thumbnailImage = thumbnailImage;
        this.statusText = statusText;
        this.backgroundImage = backgroundImage;
        this.mapView = mapView;
        this.logoImage = logoImage;
        this.spinner = spinner;
        this.bottomFrame = bottomFrame;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.badgeImage = badgeImage;
        this.profileImage = profileImage;
        this.legendContainer = legendContainer;
    }

    /**
     * Left to the subclass, which decides how and when the adapter reaches the spinner.
     */
    public abstract void setSpinnerAdapter(@Nullable BaseAdapter spinnerAdapter);

}
