/*
 * Abstract binding for one hourly forecast entry: a HourlyForecastItem bindable value, a Lottie
 * animation view and four text views for description, precipitation, temperature and time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.HourlyForecastItem;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTextBinding extends ViewDataBinding {

    @Bindable
    public HourlyForecastItem item;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView precipitationView;

    @NonNull
    public final TextView temperatureView;

    @NonNull
    public final TextView timeView;

    /**
     * Text views are taken in the order description, precipitation, temperature, time, with the
     * animation view between the first two.
     */
    public LottieTextBinding(Object obj, View view, TextView textView, LottieAnimationView lottieAnimationView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);

        this.descriptionView = textView;
        this.animationView = lottieAnimationView;
        this.precipitationView = textView2;
        this.temperatureView = textView3;
        this.timeView = textView4;
    }
}
