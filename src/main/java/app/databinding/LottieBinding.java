/*
 * Abstract binding that holds a Lottie animation view with a title and a subtitle text view. It
 * has one @Bindable variable, animationState, of type DailyForecastItem. The 0 passed to the
 * ViewDataBinding constructor means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.weather.items.DailyForecastItem;

public abstract class LottieBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  public DailyForecastItem animationState;

  public LottieBinding(Object _bindingComponent, View _root,
      LottieAnimationView animation, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.animation = animation;
    this.title = title;
    this.subtitle = subtitle;
  }
}
