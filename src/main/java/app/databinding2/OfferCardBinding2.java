/*
 * Binds a carousel offer card to a CpaOfferCarouselItem, an OfferActionHandler and a position.
 * Text and remote images come from the item's CpaOffer, and clicks on the card or its CTA button
 * go to the handler. setVariable stores a value, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose bits are set. The full-invalidation bit also makes the first pass attach both
 * IndexedClickListener objects, which call back into onItemClick with their source ids.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.cpa.R;
import easy.launcher.cpa.data.api.model.CpaOffer;

import app.databinding.ImageBindingAdapters;
import app.click.IndexedClickListener;
import app.cpa.ui.CpaOfferCarouselItem;
import app.cpa.ui.OfferActionHandler;

public final class OfferCardBinding2 extends OfferDetailBindingBase implements IndexedClickListener.ClickCallback {

  /**
   * Maps untagged views to slots in the array that mapBindings fills: price goes to slot 7 and the
   * rating bar to slot 8, after the tagged views in slots 0 to 6.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.price, 7);
    viewIds.put(R.id.rating_bar, 8);
  }

  /**
   * Pending-change bits are 0x1 offer item, 0x2 action handler, 0x4 position and 0x8 full
   * invalidation. The initial -1 is replaced by 0x8 when the constructor calls invalidateAll, and
   * every read or write happens under synchronized(this).
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView pixelImage;

  /**
   * onItemClick sees source id 2 for CTA clicks and 1 for card clicks; both listeners are created
   * once and reused across rebinds.
   */
  @Nullable
  public final IndexedClickListener ctaClickListener;

  @Nullable
  public final IndexedClickListener cardClickListener;

  public OfferCardBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
  }

  private OfferCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Tagged slots go to the base fields in its parameter order: CTA button 6, description 5,
    // featured image 1, rating 4 and title 3. Slot 0 is the card and slot 2 the pixel image.
    super(bindingComponent, root, (MaterialButton) bindings[6], (TextView) bindings[5], (ShapeableImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
    // the price and rating bar views are looked up but not bound
    TextView priceText = (TextView) bindings[7];
    RatingBar ratingBar = (RatingBar) bindings[8];
    this.ctaButton.setTag(null);
    this.descriptionText.setTag(null);
    this.featuredImage.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.pixelImage = (ShapeableImageView) bindings[2];
    this.pixelImage.setTag(null);
    this.ratingText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    ctaClickListener = new IndexedClickListener(this, 2);
    cardClickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning instead of ORing is enough, because both masks tested in executeBindings, 0x8
      // and 0x9, include this bit.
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
      this.mOfferItem = (CpaOfferCarouselItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else if (11 == variableId) {
      // executeBindings never tests the handler and position bits, so changing them rewrites no
      // view. onItemClick reads both fields at click time.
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
      // The bits are taken and cleared under the lock, so a change made during binding sets fresh
      // bits and gets its own pass instead of being wiped out.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // When the item or its offer is null, these defaults reach the views as null texts and null
    // image URLs. Mask 0x9 below means the item changed (0x1) or everything was invalidated (0x8).
    String offerItemOfferFeaturedImage = null;
    String offerItemOfferAppDescription = null;
    String offerItemOfferAppName = null;
    double offerItemOfferRating = 0;
    String offerItemOfferPixel = null;
    String offerItemOfferCtaText = null;
    CpaOfferCarouselItem offerItem = this.mOfferItem;

    if ((dirtyFlags & 0x9L) != 0) {

        if (offerItem != null) {
          // read offerItem.offer
          CpaOffer offerItemOffer = offerItem.getOffer();


          if (offerItemOffer != null) {
            // read offerItem.offer.getFeaturedImage()
            offerItemOfferFeaturedImage = offerItemOffer.getFeaturedImage();
            // read offerItem.offer.getAppDescription()
            offerItemOfferAppDescription = offerItemOffer.getAppDescription();
            // read offerItem.offer.getAppName()
            offerItemOfferAppName = offerItemOffer.getAppName();
            // read offerItem.offer.getRating()
            offerItemOfferRating = offerItemOffer.getRating();
            // read offerItem.offer.getPixel()
            offerItemOfferPixel = offerItemOffer.getPixel();
            // read offerItem.offer.getCtaText()
            offerItemOfferCtaText = offerItemOffer.getCtaText();
          }
        }
    }
    String offerItemOfferRatingText = null;
    if ((dirtyFlags & 0x9L) != 0) {
      // Concatenation gives Double.toString text: a rating of 4.5 becomes "4.5", 4 becomes "4.0",
      // and a missing offer shows "0.0".
      offerItemOfferRatingText = "" + offerItemOfferRating;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.ctaButton.setOnClickListener(this.ctaClickListener);
      this.cardView.setOnClickListener(this.cardClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.ctaButton, offerItemOfferCtaText);
      TextViewBindingAdapter.setText(this.descriptionText, offerItemOfferAppDescription);
      ImageBindingAdapters.loadRemoteImage(this.featuredImage, offerItemOfferFeaturedImage, null, null, null);
      ImageBindingAdapters.loadRemoteImage(this.pixelImage, offerItemOfferPixel, null, null, null);
      TextViewBindingAdapter.setText(this.ratingText, offerItemOfferRatingText);
      TextViewBindingAdapter.setText(this.titleText, offerItemOfferAppName);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    OfferActionHandler offerActionHandler = mOfferActionHandler;
    Integer position = mPosition;
    CpaOfferCarouselItem offerItem = mOfferItem;
    boolean canHandle = false;
    boolean hasHandler = false;
    boolean hasItem = false;

    switch(sourceId) {
      case 1: {

        hasHandler = ((offerActionHandler) != (null));
        hasItem = ((offerItem) != (null));


        canHandle = hasHandler && hasItem;
        if (canHandle) {

          offerActionHandler.onOfferClicked(callbackArg_0, offerItem.getOffer(), position);
        }
        break;
      }
      case 2: {

        hasHandler = ((offerActionHandler) != (null));
        hasItem = ((offerItem) != (null));


        canHandle = hasHandler && hasItem;
        if (canHandle) {

          offerActionHandler.onOfferClicked(callbackArg_0, offerItem.getOffer(), position);
        }
        break;
      }
    }
  }
}
