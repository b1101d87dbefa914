/*
 * Holds the views of a weather card and a bindable weather item for a concrete binding to fill
 * from the model. The views are title and subtitle text, a Lottie animation view, and value, unit
 * and label text. All views are final and set once in the constructor, and the zero local field
 * count means nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.weather.items.WeatherItem;

public abstract class LottieBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView labelView;

  @Bindable
  public WeatherItem model;

  public LottieBindingBase(Object _bindingComponent, View _root,
      TextView titleView, TextView subtitleView, LottieAnimationView animationView,
      TextView valueView, TextView unitView, TextView labelView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.animationView = animationView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.labelView = labelView;
  }
}
