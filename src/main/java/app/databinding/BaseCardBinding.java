/*
 * Holds the air quality card's eight pollutant TextViews and its bindable AirPollutionItem. The
 * constructor only stores the views it receives and passes 0 observable fields to the base. The
 * class is abstract, and nothing in it writes item or fills the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.AirPollutionItem;

/**
 * Air quality card (activity_weather_main_air_quality): one text per pollutant. item is its single bindable
 * AirPollutionItem.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView coText;

  @NonNull
  public final TextView nh3Text;

  @NonNull
  public final TextView no2Text;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView o3Text;

  @NonNull
  public final TextView pm10Text;

  @NonNull
  public final TextView pm25Text;

  @NonNull
  public final TextView so2Text;

  @Bindable
  public AirPollutionItem item;

  public BaseCardBinding(Object _bindingComponent, View _root, TextView coText, TextView nh3Text,
      TextView no2Text, TextView noText, TextView o3Text, TextView pm10Text, TextView pm25Text,
      TextView so2Text) {
    // The 0 is the number of observable fields the base tracks, so this class registers no field
    // listeners on item.
    super(_bindingComponent, _root, 0);
    this.coText = coText;
    this.nh3Text = nh3Text;
    this.no2Text = no2Text;
    this.noText = noText;
    this.o3Text = o3Text;
    this.pm10Text = pm10Text;
    this.pm25Text = pm25Text;
    this.so2Text = so2Text;
  }
}
