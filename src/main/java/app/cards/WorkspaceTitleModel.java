package app.cards;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a section header. Its state is a primitive text value plus whether a click
 * listener is set.
 */
@SuppressLint("NonConstantResourceId")
public final class WorkspaceTitleModel extends SectionHeaderModel
    implements GeneratedModel<SectionHeaderModel.SectionHeaderHolder> {

  @Override
  public final EpoxyHolder createNewHolder(ViewParent parent) {
    return new SectionHeaderHolder();
  }

  @Override
  public final void E(EpoxyHolder epoxyHolder) {
    SectionHeaderHolder holder = (SectionHeaderHolder) epoxyHolder;
  }

  @Override
  public final void t(int visibilityState, EpoxyHolder epoxyHolder) {
    SectionHeaderHolder holder = (SectionHeaderHolder) epoxyHolder;
  }

  @Override
  public final void w(EpoxyHolder epoxyHolder) {
    SectionHeaderHolder holder = (SectionHeaderHolder) epoxyHolder;
  }

  @Override
  public final void a(Object object, int position) {
    SectionHeaderHolder holder = (SectionHeaderHolder) object;
    x(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object object){
    SectionHeaderHolder holder = (SectionHeaderHolder) object;
    x(position, "The model was changed during the bind call.");
  }

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkspaceTitleModel)) return false;
    if (!super.equals(o)) return false;
    WorkspaceTitleModel that = (WorkspaceTitleModel) o;
    // text is a primitive, so != compares values, and hashCode adds it in unchanged.
    if (text != that.text) return false;
    // Only null-ness of the listener counts, so handing in a different non-null listener does not
    // make the model differ.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int hashCode() {
    // Example with a parent hash of 1, text 5 and a listener set. The bare steps give 31^4 =
    // 923521. Then 923521 * 31 + 5 = 28629156, and 28629156 * 31 + 1 = 887503837.
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (text);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // Hard-coded layout resource id. It must stay in step with the id the build assigns.
    return 2131624417;
  }

  @Override
  public final void l(long id) {
    super.l(id);
  }

  @Override
  public final void t(int visibilityState, Object object) {
    SectionHeaderHolder holder = (SectionHeaderHolder) object;
  }

  @Override
  public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    SectionHeaderHolder holder = (SectionHeaderHolder) object;
  }

  @Override
  public final String toString() {
    return "WorkspaceTitleModelWithHolder_{"
        + "text=" + text
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public final void w(Object object) {
    SectionHeaderHolder holder = (SectionHeaderHolder) object;
  }
}
