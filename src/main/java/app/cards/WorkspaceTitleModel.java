/*
 * Epoxy model for a section title card: it holds a title resource id and a click listener and
 * inflates widget_card_title. Its setters call onMutation and return this. equals and hashCode
 * compare titleRes by value and the listener only by presence. The bind hooks throw when debug
 * validation is on and the hash changed after addTo.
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
public final class WorkspaceTitleModel extends SectionHeaderModel
    implements GeneratedModel<SectionHeaderModel.SectionHeaderHolder> {

  /**
   * This marks the model as changed before writing and returns this for chaining.
   */
  public final WorkspaceTitleModel titleRes(int titleRes) {
    onMutation();
    this.titleRes = titleRes;
    return this;
  }

  /**
   * This marks the model as changed and returns this. Replacing one listener with another does not
   * change equals or hashCode.
   */
  public final WorkspaceTitleModel clickListener(android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public final SectionHeaderModel.SectionHeaderHolder createNewHolder(ViewParent parent) {
    // Each call returns a new holder, and the parent is ignored.
    return new SectionHeaderHolder();
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder viewHolder, SectionHeaderModel.SectionHeaderHolder object, int position) {
    SectionHeaderHolder holder = (SectionHeaderHolder) object;
    // This throws if the hash differs from the one recorded in addTo while debug validation is on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(SectionHeaderModel.SectionHeaderHolder object, int position){
    SectionHeaderHolder holder = (SectionHeaderHolder) object;
    // The same check runs after binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The hash is recorded after registering, and it is the baseline for both bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkspaceTitleModel)) return false;
    if (!super.equals(o)) return false;
    WorkspaceTitleModel that = (WorkspaceTitleModel) o;
    // titleRes is a primitive, so != compares values, and hashCode adds it in unchanged.
    if (titleRes != that.titleRes) return false;
    // Two different set listeners count as equal, and an unset one matches only another unset one.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    // Example with a parent hash of 1, titleRes 5 and a listener set. The bare steps give 31^4 =
    // 923521. Then 923521 * 31 + 5 = 28629156, and 28629156 * 31 + 1 = 887503837.
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (titleRes);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // The layout is used unless another layout is set.
    return R.layout.widget_card_title;
  }

  @Override
  public final String toString() {
    // The parent's string is added after the closing brace.
    return "WorkspaceTitleModelWithHolder_{"
        + "titleRes=" + titleRes
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
