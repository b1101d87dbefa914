/*
 * Abstract binding for a layout of seven text views. It holds a CurrentWeatherItem as its bindable
 * view model and stores each view that a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.CurrentWeatherItem;

public abstract class InfoTextBinding extends ViewDataBinding {
  /**
   * A plain field with no setter here. Assigning it does not, by itself, mark anything dirty or
   * request a rebind.
   */
  @Bindable
  public CurrentWeatherItem viewModel;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public InfoTextBinding(Object _bindingComponent, View _root,
                         TextView badgeText, TextView footerText, TextView hintText, TextView subtitleText,
                         TextView summaryText, TextView titleText, TextView valueText) {
    // Zero local fields, so nothing in the view model is observed.
    super(_bindingComponent, _root, 0);
    this.badgeText = badgeText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
