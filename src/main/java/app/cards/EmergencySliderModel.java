package app.cards;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.ralvolia.slidetoact.Slider;

/**
 * Model that creates its SlideToActView in code instead of inflating a layout. The view itself is
 * the object handed to every hook.
 */
public final class EmergencySliderModel extends EpoxyModel
    implements GeneratedModel<SlideToActView> {
  /**
   * Defaults are no bounce and no listener until the setters say otherwise.
   */
  public boolean bounce = false;
  public SlideToActView.OnSlideCompleteListener listener = null;

  @Override
  public final void a(Object object, int position) {
    SlideToActView holder = (SlideToActView) object;
    x(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object object){
    SlideToActView holder = (SlideToActView) object;
    x(position, "The model was changed during the bind call.");
  }

  public final EmergencySliderModel setBounce(boolean bounce) {
    p();
    this.bounce = bounce;
    return this;
  }

  public final EmergencySliderModel setListener(
      SlideToActView.OnSlideCompleteListener listener) {
    p();
    this.listener = listener;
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
    if (!(o instanceof EmergencySliderModel)) return false;
    if (!super.equals(o)) return false;
    EmergencySliderModel that = (EmergencySliderModel) o;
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
    result = 31 * result + (bounce ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // This model has no layout, and its view comes from buildView. Anything that asks for the
    // layout id gets this exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Full parent width, with height from the slider's content. Margin params let the parent apply
    // margins.
    View v = new SlideToActView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    // A constant type replaces one derived from the layout, since getDefaultLayout throws.
    return 0;
  }

  @Override
  public final void l(long id) {
    super.l(id);
  }

  @Override
  public final void f(Object object) {
    SlideToActView view = (SlideToActView) object;
    Slider slider = view.slider;
    // With bounce off, a running bounce animation is ended. Without this, a reused view would keep
    // bouncing from an earlier bind.
    if (bounce) {
      slider.animateTo(1, slider.bounceTarget);
    } else {
      ValueAnimator animator = slider.bounceAnimator;
      if (animator.isRunning()) animator.end();
    }

    // The listener is written on every full bind, including when it is null.
    view.listener = listener;
  }

  // Binds against the previous model, updating only the attributes that changed.
  @Override
  public final void e(EpoxyModel previousModel, Object object) {
    SlideToActView view = (SlideToActView) object;
    // A previous model of another type gives nothing to diff against, so this does the same full
    // bind as f.
    if (!(previousModel instanceof EmergencySliderModel)) {
      Slider slider = view.slider;
      if (bounce) {
        slider.animateTo(1, slider.bounceTarget);
      } else {
        ValueAnimator animator = slider.bounceAnimator;
        if (animator.isRunning()) animator.end();
      }
      view.listener = listener;
      return;
    }

    EmergencySliderModel that = (EmergencySliderModel) previousModel;
    // The animation is touched only when bounce flipped, so an unchanged rebind does not restart
    // or cut it.
    if (bounce != that.bounce) {
      Slider slider = view.slider;
      if (bounce) {
        slider.animateTo(1, slider.bounceTarget);
      } else {
        ValueAnimator animator = slider.bounceAnimator;
        if (animator.isRunning()) animator.end();
      }
    }

    // As in equals, only a switch between null and non-null counts. A different non-null listener
    // is not written to the view.
    if ((listener == null) != (that.listener == null)) view.listener = listener;
  }

  /**
   * Clears the listener so a recycled view keeps no reference to this model's callback.
   */
  @Override
  public final void w(Object object) {
    ((SlideToActView) object).listener = null;
  }

  @Override
  public final void s(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    SlideToActView view = (SlideToActView) object;
  }

  @Override
  public final void t(int visibilityState, Object object) {
    SlideToActView view = (SlideToActView) object;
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
    m("emergency_slider");
    return this;
  }
}
