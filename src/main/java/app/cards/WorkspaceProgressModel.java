/*
 * Epoxy model for a progress card that inflates widget_card_progress and adds no fields to
 * ProgressCardModel. Its equals and hashCode rest on the parent's state. The bind hooks throw when
 * debug validation is on and the hash changed after the model was added.
 */
package app.cards;

import easy.launcher.R;
import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

@SuppressLint("NonConstantResourceId")
public final class WorkspaceProgressModel extends ProgressCardModel
    implements GeneratedModel<ProgressCardModel.ProgressCardHolder> {

  @Override
  public final ProgressCardModel.ProgressCardHolder createNewHolder(ViewParent parent) {
    // Each call returns a new holder, and the parent is not used.
    return new ProgressCardHolder();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder viewHolder, ProgressCardModel.ProgressCardHolder object, int position) {
    ProgressCardHolder holder = (ProgressCardHolder) object;
    // This throws if the hash differs from the one recorded in addTo while debug validation is on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(ProgressCardModel.ProgressCardHolder object, int position){
    ProgressCardHolder holder = (ProgressCardHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is registered before its hash is recorded.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkspaceProgressModel)) return false;
    // No fields are added, so passing the type and parent checks is enough to be equal.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The four steps only scale the parent hash by 31^4. A parent hash of 3 gives 3 * 923521 =
    // 2770563.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // The layout is used unless another layout is set.
    return R.layout.widget_card_progress;
  }

  @Override
  public final String toString() {
    return "WorkspaceProgressModelWithHolder_{"
        + "}"
        + super.toString();
  }
}
