package app.cards;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.scanner.result.ResultActionClickListener;

/**
 * Image card model. Its state is an image Uri and whether a click listener is set.
 */
@SuppressLint("NonConstantResourceId")
public final class MrecCardModel extends ImageCardModel
    implements GeneratedModel<ImageCardModel.ImageCardHolder> {

  @Override
  public final EpoxyHolder createNewHolder(ViewParent parent) {
    return new ImageCardHolder();
  }

  @Override
  public final void E(EpoxyHolder epoxyHolder) {
    ImageCardHolder holder = (ImageCardHolder) epoxyHolder;
  }

  @Override
  public final void t(int visibilityState, EpoxyHolder epoxyHolder) {
    ImageCardHolder holder = (ImageCardHolder) epoxyHolder;
  }

  @Override
  public final void w(EpoxyHolder epoxyHolder) {
    ImageCardHolder holder = (ImageCardHolder) epoxyHolder;
  }

  @Override
  public final void a(Object object, int position) {
    ImageCardHolder holder = (ImageCardHolder) object;
    x(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object object){
    ImageCardHolder holder = (ImageCardHolder) object;
    x(position, "The model was changed during the bind call.");
  }

  /**
   * Each setter calls p() before assigning and returns this so calls chain.
   */
  public final MrecCardModel setImageUri(Uri imageUri) {
    p();
    this.imageUri = imageUri;
    return this;
  }

  public final MrecCardModel setClickListener(ResultActionClickListener clickListener) {
    p();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MrecCardModel)) return false;
    if (!super.equals(o)) return false;
    MrecCardModel that = (MrecCardModel) o;
    // Uri.equals decides whether the image changed, and a null Uri matches only another null.
    if ((imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null))
      return false;
    // Only null-ness of the listener counts, so replacing one set listener with another leaves the
    // models equal.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // This mirrors equals: the Uri hash or 0, then 1 or 0 for the listener. With a parent hash of
    // 1, no Uri and a listener set: 923521 * 31 = 28629151, then * 31 + 1 = 887503682.
    result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // Hard-coded layout resource id, which must match the one the build assigns.
    return 2131624405;
  }

  @Override
  public final void l(long id) {
    super.l(id);
  }

  @Override
  public final void t(int visibilityState, Object object) {
    ImageCardHolder holder = (ImageCardHolder) object;
  }

  @Override
  public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    ImageCardHolder holder = (ImageCardHolder) object;
  }

  @Override
  public final String toString() {
    return "MrecCardModelWithHolder_{"
        + "imageUri=" + imageUri
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public final void w(Object object) {
    ImageCardHolder holder = (ImageCardHolder) object;
  }

  /**
   * Returns this for chaining. It always passes the fixed string "web_games_ad" to m.
   */
  public final MrecCardModel webGamesAd() {
    m("web_games_ad");
    return this;
  }
}
