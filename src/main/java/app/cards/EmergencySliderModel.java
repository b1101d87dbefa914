/*
 * Epoxy model for a full-width slide-to-call row. It creates its view in buildView, so asking for
 * a layout resource throws. It holds a bounce flag and a slide-complete listener. A full bind sets
 * the listener, the diff bind sets it again only when it changes between set and unset, and unbind
 * clears it. equals and hashCode compare bounce by value and the listener only by presence.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model that creates its SlideToCallView in code instead of inflating a layout. The view itself is
 * the object handed to every hook.
 */
public final class EmergencySliderModel extends EpoxyModel<SlideToCallView>
    implements GeneratedModel<SlideToCallView> {
  /**
   * Both fields start unset: bounce false and no listener.
   */
  public boolean bounce = false;
  public SlideToCallView.OnSlideCompleteListener listener = null;

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, SlideToCallView view, int position) {
    // When debug validation is on, this throws if the hash changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(SlideToCallView view, int position){
    // Here the check runs after binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Like the listener setter, this calls onMutation before writing and returns this.
   */
  public final EmergencySliderModel bounce(boolean bounce) {
    onMutation();
    this.bounce = bounce;
    return this;
  }

  public final EmergencySliderModel listener(
      SlideToCallView.OnSlideCompleteListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding comes first and recording the hash second, so the bind checks compare against the
    // model as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmergencySliderModel)) return false;
    if (!super.equals(o)) return false;
    EmergencySliderModel that = (EmergencySliderModel) o;
    // Models with different bounce values are never equal.
    if (bounce != that.bounce) return false;
    return (listener == null) == (that.listener == null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // bounce adds 1 or 0. With a parent hash of 1, bounce true and no listener: 28629151 + 1 =
    // 28629152, then * 31 = 887503712.
    result = 31 * result + (bounce ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // The view comes from buildView, so a layout id has no meaning here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // The view fills the parent's width and wraps its height.
    View v = new SlideToCallView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans every column: with 4 columns it takes 4.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final EmergencySliderModel id(long id) {
    // The id is passed to the parent, and this is returned so the call chains as this type.
    super.id(id);
    return this;
  }

  @Override
  public final void bind(SlideToCallView view) {
    // Only the listener is applied to the view, and bounce is not read here.
    super.bind(view);
    // The bounce is not animated: com.ncorti:slidetoact 0.9.0 has no bounce animation.

    view.setSlideCompleteListener(listener);
  }

  // Binds against the previous model, updating only the attributes that changed.
  @Override
  public final void bind(SlideToCallView view, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to diff against, so this does the same full
    // bind as bind(view).
    if (!(previousModel instanceof EmergencySliderModel)) {
      bind(view);
      return;
    }

    // Because equals treats two set listeners as the same, a new non-null listener replacing an
    // old non-null one is not passed to the view on this path.
    EmergencySliderModel that = (EmergencySliderModel) previousModel;
    if ((listener == null) != (that.listener == null)) view.setSlideCompleteListener(listener);
  }

  @Override
  public final void unbind(SlideToCallView view) {
    super.unbind(view);
    // Clearing the listener keeps a recycled view from calling this model's listener.
    view.setSlideCompleteListener(null);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SlideToCallView view) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, SlideToCallView view) {
  }

  @Override
  public final String toString() {
    return "EmergencySliderModelViewModel_{"
        + "bounce_Boolean=" + bounce
        + ", listener_Listener=" + listener
        + "}"
        + super.toString();
  }

  public final EmergencySliderModel emergencySlider() {
    // Every call sets the same id, so only one such row can sit in a controller at a time without
    // clashing ids.
    id("emergency_slider");
    return this;
  }
}
