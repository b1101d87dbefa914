/*
 * Holds the views of a weather row and two bindable values, a list item and a weather listener,
 * for a concrete binding to bind. The views are a condition icon, a wind icon and temperature and
 * humidity text. Every view is final and assigned once in the constructor, and the zero local
 * field count means no observables are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.WeatherListener;
import easy.launcher.weather.ListItem;

public abstract class WeatherBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView conditionIcon;

  @NonNull
  public final ImageView windIcon;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView humidityText;

  @Bindable
  public ListItem weather;

  @Bindable
  public WeatherListener summary;

  public WeatherBindingBase(Object _bindingComponent, View _root,
      ImageView conditionIcon, ImageView windIcon, TextView temperatureText, TextView humidityText) {
    super(_bindingComponent, _root, 0);
    this.conditionIcon = conditionIcon;
    this.windIcon = windIcon;
    this.temperatureText = temperatureText;
    this.humidityText = humidityText;
  }
}
