package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.SunTimesItem;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Sunrise and sunset row with two animations. The item supplies the values.
 */
public abstract class DualLottieBinding extends ViewDataBinding {

    @Bindable
    public SunTimesItem item;

    @NonNull
    public final TextView sunriseLabel;

    @NonNull
    public final LottieAnimationView sunriseIcon;

    @NonNull
    public final TextView sunriseTime;

    @NonNull
    public final TextView dayLengthLabel;

    @NonNull
    public final TextView dayLength;

    @NonNull
    public final LottieAnimationView sunsetIcon;

    @NonNull
    public final TextView sunsetLabel;

    @NonNull
    public final TextView sunsetTime;

    public DualLottieBinding(Object obj, View view, TextView textView, LottieAnimationView lottieAnimationView, TextView textView2, TextView textView3, TextView textView4, LottieAnimationView lottieAnimationView2, TextView textView5, TextView textView6) {
        // Parameter order is sunrise label, icon and time, then day-length label and value, then
        // sunset icon, label and time. On the sunset side the icon comes before the label.
        super(obj, view, 0);

        this.sunriseLabel = textView;
        this.sunriseIcon = lottieAnimationView;
        this.sunriseTime = textView2;
        this.dayLengthLabel = textView3;
        this.dayLength = textView4;
        this.sunsetIcon = lottieAnimationView2;
        this.sunsetLabel = textView5;
        this.sunsetTime = textView6;
    }
}
