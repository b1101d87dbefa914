/*
 * Binds an offer list row to a CpaOfferListItem, an OfferActionHandler and a position. The row
 * shows the offer's icon, name and rating, and a click anywhere on the card goes to the handler.
 * setVariable stores a value and marks a dirty bit. executeBindings clears the bits under the lock
 * and rewrites the views for an item change (0x1) or a full invalidation (0x8). Only a full
 * invalidation attaches the single click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.cpa.R;
import easy.launcher.cpa.data.api.model.CpaOffer;

import app.databinding.ImageBindingAdapters;
import app.click.IndexedClickListener;
import app.cpa.ui.CpaOfferListItem;
import app.cpa.ui.OfferActionHandler;

public final class OfferItemBinding2 extends OfferIconBindingBase implements IndexedClickListener.ClickCallback {

  /**
   * The untagged price, rating bar and arrow views land in slots 4, 5 and 6 of the seven-slot
   * array. Slots 0 to 3 hold the tagged card, icon, name and rating views.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.price, 4);
    viewIds.put(R.id.rating_bar, 5);
    viewIds.put(R.id.arrow, 6);
  }

  /**
   * The bits are 0x1 offer item, 0x2 handler, 0x4 position and 0x8 full invalidation. The field
   * stays -1 until the constructor's invalidateAll sets 0x8, and it is always accessed under
   * synchronized(this).
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final MaterialCardView cardView;

  @Nullable
  public final IndexedClickListener cardClickListener;

  public OfferItemBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  private OfferItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from the base parameter order: icon 1, rating 3, name 2.
    super(bindingComponent, root, (ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    // the arrow, price and rating bar views are looked up but not bound
    ShapeableImageView arrowImage = (ShapeableImageView) bindings[6];
    TextView priceText = (TextView) bindings[4];
    RatingBar ratingBar = (RatingBar) bindings[5];
    this.iconView.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.ratingText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Source id 1 is the only id this binding creates, so onItemClick does not branch on it.
    cardClickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      this.mOfferItem = (CpaOfferListItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else if (11 == variableId) {
      // The handler and position bits are set but never tested in executeBindings. Their values
      // matter only in onItemClick, which reads the current fields at click time.
      this.mOfferActionHandler = (OfferActionHandler) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
    }
    else if (13 == variableId) {
      this.mPosition = (Integer) variable;
      synchronized(this) {
        dirtyFlags |= 0x4L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are snapshotted and cleared under the lock, so a change arriving during the pass
      // sets new bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // With a null item or offer, these defaults reach the views: a null icon URL, a null name and
    // rating text "0.0".
    String offerItemOfferIcon = null;
    String offerItemOfferAppName = null;
    double offerItemOfferRating = 0;
    String offerItemOfferRatingText = null;
    CpaOfferListItem offerItem = this.mOfferItem;

    if ((dirtyFlags & 0x9L) != 0) {

        if (offerItem != null) {
          // read offerItem.offer
          CpaOffer offerItemOffer = offerItem.getOffer();


          if (offerItemOffer != null) {
            // read offerItem.offer.getIcon()
            offerItemOfferIcon = offerItemOffer.getIcon();
            // read offerItem.offer.getAppName()
            offerItemOfferAppName = offerItemOffer.getAppName();
            // read offerItem.offer.getRating()
            offerItemOfferRating = offerItemOffer.getRating();
          }
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The double becomes text: 3.7 gives "3.7" and 5 gives "5.0".
      offerItemOfferRatingText = "" + offerItemOfferRating;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ImageBindingAdapters.loadRemoteImage(this.iconView, offerItemOfferIcon, null, null, null);
      TextViewBindingAdapter.setText(this.ratingText, offerItemOfferRatingText);
      TextViewBindingAdapter.setText(this.nameText, offerItemOfferAppName);
    }
    // The listener is attached only on a full invalidation, since it reads the variables at click
    // time.
    if ((dirtyFlags & 0x8L) != 0) {
      this.cardView.setOnClickListener(this.cardClickListener);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    OfferActionHandler offerActionHandler = mOfferActionHandler;
    Integer position = mPosition;
    CpaOfferListItem offerItem = mOfferItem;

    boolean hasHandler = ((offerActionHandler) != (null));
    boolean hasItem = ((offerItem) != (null));

    if (hasHandler && hasItem) {

      offerActionHandler.onOfferClicked(callbackArg_0, offerItem.getOffer(), position);
    }
  }
}
