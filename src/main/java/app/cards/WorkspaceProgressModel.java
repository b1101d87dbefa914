package app.cards;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model over ProgressCardModel that declares no fields of its own, so equality, hash and
 * string output depend on the parent alone.
 */
@SuppressLint("NonConstantResourceId")
public final class WorkspaceProgressModel extends ProgressCardModel
    implements GeneratedModel<ProgressCardModel.ProgressCardHolder> {

  @Override
  public final EpoxyHolder createNewHolder(ViewParent parent) {
    return new ProgressCardHolder();
  }

  @Override
  public final void E(EpoxyHolder epoxyHolder) {
    ProgressCardHolder holder = (ProgressCardHolder) epoxyHolder;
  }

  @Override
  public final void t(int visibilityState, EpoxyHolder epoxyHolder) {
    ProgressCardHolder holder = (ProgressCardHolder) epoxyHolder;
  }

  @Override
  public final void w(EpoxyHolder epoxyHolder) {
    ProgressCardHolder holder = (ProgressCardHolder) epoxyHolder;
  }

  @Override
  public final void a(Object object, int position) {
    ProgressCardHolder holder = (ProgressCardHolder) object;
    x(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object object){
    ProgressCardHolder holder = (ProgressCardHolder) object;
    x(position, "The model was changed during the bind call.");
  }

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  /**
   * With no fields added here, two instances are equal exactly when super.equals agrees.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkspaceProgressModel)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The bare multiplications only scale the parent hash and fold in no field. For a parent hash
    // of 2 the result is 2 * 31^4 = 1847042. Int overflow wraps, which is harmless for a hash.
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // Hard-coded layout resource id. It has to match the id the build assigns to this card's
    // layout.
    return 2131624416;
  }

  @Override
  public final void l(long id) {
    super.l(id);
  }

  @Override
  public final void t(int visibilityState, Object object) {
    ProgressCardHolder holder = (ProgressCardHolder) object;
  }

  @Override
  public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    ProgressCardHolder holder = (ProgressCardHolder) object;
  }

  @Override
  public final String toString() {
    return "WorkspaceProgressModelWithHolder_{"
        + "}"
        + super.toString();
  }

  @Override
  public final void w(Object object) {
    ProgressCardHolder holder = (ProgressCardHolder) object;
  }
}
