/*
 * Epoxy model for an image card that shows one Uri and takes a click listener, and it inflates
 * widget_card_mrec. Setters call onMutation before writing. equals and hashCode compare the Uri by
 * value and the listener by presence only. The bind hooks compare the hash with the one recorded
 * in addTo.
 */
package app.cards;

import easy.launcher.R;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import android.view.View;

@SuppressLint("NonConstantResourceId")
public final class MrecCardModel extends ImageCardModel
    implements GeneratedModel<ImageCardModel.ImageCardHolder> {

  @Override
  public final ImageCardModel.ImageCardHolder createNewHolder(ViewParent parent) {
    // Each call returns a new holder, and the parent is not used.
    return new ImageCardHolder();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder viewHolder, ImageCardModel.ImageCardHolder object, int position) {
    ImageCardHolder holder = (ImageCardHolder) object;
    // When debug validation is on, this throws if the hash differs from the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(ImageCardModel.ImageCardHolder object, int position){
    ImageCardHolder holder = (ImageCardHolder) object;
    // The same check runs after binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each setter calls onMutation() before assigning and returns this so calls chain.
   */
  public final MrecCardModel setImageUri(Uri imageUri) {
    onMutation();
    this.imageUri = imageUri;
    return this;
  }

  public final MrecCardModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is registered first and its hash is recorded after.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MrecCardModel)) return false;
    if (!super.equals(o)) return false;
    MrecCardModel that = (MrecCardModel) o;
    // The Uri is compared with Uri.equals, and a null matches only a null.
    if ((imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null))
      return false;
    // Two different set listeners are equal here, so only adding or removing a listener changes
    // the model.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // With a parent hash of 1 and both fields null: 923521 * 31 = 28629151, then * 31 + 0 =
    // 887503681.
    result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // The layout is used unless another layout is set.
    return R.layout.widget_card_mrec;
  }

  @Override
  public final String toString() {
    return "MrecCardModelWithHolder_{"
        + "imageUri=" + imageUri
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * Returns this for chaining. It always passes the fixed string "web_games_ad" to id.
   */
  public final MrecCardModel webGamesAd() {
    id("web_games_ad");
    return this;
  }
}
