/*
 * Epoxy model group that shows the offer cards together in one row. It takes its layout,
 * full-width span and child list from LayoutModelBase. It has no fields of its own, so equality
 * and hashing rest on the parent group's state. cpaOffersGroup gives it a fixed id.
 */
package app.cards;

import android.annotation.SuppressLint;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;

@SuppressLint("NonConstantResourceId")
public final class CpaOffersModelGroup extends LayoutModelBase
    implements GeneratedModel<ModelGroupHolder> {

  @Override
  public final void handlePreBind(EpoxyViewHolder viewHolder, ModelGroupHolder object, int position) {
    ModelGroupHolder holder = (ModelGroupHolder) object;
    // When debug validation is on, this throws if the hash differs from the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(ModelGroupHolder object, int position){
    ModelGroupHolder holder = (ModelGroupHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Registering comes before recording the hash, so children added beforehand are part of the
    // baseline.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CpaOffersModelGroup)) return false;
    // Any group that passes the type and parent checks is equal, because this class adds no state.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The four steps only scale the parent hash by 31^4. A parent hash of 2 gives 2 * 923521 =
    // 1847042.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    return result;
  }

  @Override
  public final String toString() {
    return "CpaOffersModelGroup_{"
        + "}"
        + super.toString();
  }

  /**
   * Returns this so the call chains with other setup. Every call passes the same fixed string to
   * id.
   */
  public final CpaOffersModelGroup cpaOffersGroup() {
    id("cpa_offers_group");
    return this;
  }
}
