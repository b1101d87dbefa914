package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.HourlyForecastItem;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Hourly forecast row with time, animation, temperature, rain and wind views. The item supplies
 * their values.
 */
public abstract class LottieTextBinding extends ViewDataBinding {

    @Bindable
    public HourlyForecastItem item;

    @NonNull
    public final TextView time;

    @NonNull
    public final LottieAnimationView icon;

    @NonNull
    public final TextView temperature;

    @NonNull
    public final TextView rain;

    @NonNull
    public final TextView wind;

    public LottieTextBinding(Object obj, View view, TextView textView, LottieAnimationView lottieAnimationView, TextView textView2, TextView textView3, TextView textView4) {
        // No observable fields are tracked.
        super(obj, view, 0);

        this.time = textView;
        this.icon = lottieAnimationView;
        this.temperature = textView2;
        this.rain = textView3;
        this.wind = textView4;
    }
}
