package app.cards;

import android.annotation.SuppressLint;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;

/**
 * Model group whose layout is fixed by LayoutModelBase. It adds no fields, so equality, hash and
 * string output rest on super.
 */
@SuppressLint("NonConstantResourceId")
public final class CpaOffersModelGroup extends LayoutModelBase
    implements GeneratedModel<ModelGroupHolder> {

  @Override
  public final void E(EpoxyHolder epoxyHolder) {
    ModelGroupHolder holder = (ModelGroupHolder) epoxyHolder;
  }

  @Override
  public final void t(int visibilityState, EpoxyHolder epoxyHolder) {
    ModelGroupHolder holder = (ModelGroupHolder) epoxyHolder;
  }

  /**
   * Unlike the empty hooks, the w overloads pass the holder on to super. An argument that is not a
   * ModelGroupHolder fails the cast first.
   */
  @Override
  public final void w(EpoxyHolder epoxyHolder) {
    super.w((ModelGroupHolder) epoxyHolder);
  }

  @Override
  public final void w(ModelGroupHolder holder) {
    super.w(holder);
  }

  @Override
  public final void a(Object object, int position) {
    ModelGroupHolder holder = (ModelGroupHolder) object;
    x(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object object){
    ModelGroupHolder holder = (ModelGroupHolder) object;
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
    if (!(o instanceof CpaOffersModelGroup)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The four bare multiplications only scale the parent hash. A parent hash of 3 gives 3 *
    // 923521 = 2770563.
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    return result;
  }

  @Override
  public final void l(long id) {
    super.l(id);
  }

  @Override
  public final void n(@LayoutRes int layoutedId) {
    super.n(layoutedId);
  }

  @Override
  public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    ModelGroupHolder holder = (ModelGroupHolder) object;
  }

  @Override
  public final void t(int visibilityState, Object object) {
    ModelGroupHolder holder = (ModelGroupHolder) object;
  }

  @Override
  public final String toString() {
    return "CpaOffersModelGroup_{"
        + "}"
        + super.toString();
  }

  @Override
  public final void w(Object object) {
    super.w((ModelGroupHolder) object);
  }

  /**
   * Returns this so the call chains with other setup. Every call passes the same fixed string to
   * m.
   */
  public final CpaOffersModelGroup cpaOffersGroup() {
    m("cpa_offers_group");
    return this;
  }
}
