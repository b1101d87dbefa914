/*
 * Holds the five views and three bindable variables shared by offer card bindings. The subclass
 * looks the views up and passes them in, and its setVariable writes the item, handler and position
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.cpa.ui.CpaOfferCarouselItem;
import app.cpa.ui.OfferActionHandler;

public abstract class OfferDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeableImageView featuredImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigning these public fields directly marks no dirty bit, so nothing rebinds until a
   * subclass's setVariable or invalidateAll runs.
   */
  @Bindable
  public CpaOfferCarouselItem mOfferItem;

  @Bindable
  public OfferActionHandler mOfferActionHandler;

  @Bindable
  public Integer mPosition;

  public OfferDetailBindingBase(Object _bindingComponent, View _root,
      MaterialButton ctaButton, TextView descriptionText, ShapeableImageView featuredImage,
      TextView ratingText, TextView titleText) {
    // Zero observable local fields are passed up, so no field changes are tracked.
    super(_bindingComponent, _root, 0);
    this.ctaButton = ctaButton;
    this.descriptionText = descriptionText;
    this.featuredImage = featuredImage;
    this.ratingText = ratingText;
    this.titleText = titleText;
  }
}
