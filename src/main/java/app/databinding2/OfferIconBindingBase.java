/*
 * Holds the icon, rating and name views of an offer list row along with its bindable item, handler
 * and position, which the subclass's setVariable fills.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.cpa.ui.CpaOfferListItem;
import app.cpa.ui.OfferActionHandler;

public abstract class OfferIconBindingBase extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView nameText;

  @Bindable
  public CpaOfferListItem mOfferItem;

  @Bindable
  public OfferActionHandler mOfferActionHandler;

  @Bindable
  public Integer mPosition;

  public OfferIconBindingBase(Object _bindingComponent, View _root,
      ShapeableImageView iconView, TextView ratingText, TextView nameText) {
    // The count of zero observable local fields matches the subclass's onFieldChange, which always
    // returns false.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.ratingText = ratingText;
    this.nameText = nameText;
  }
}
