/*
 * Abstract binding for a sun and moon times panel: a SunTimesItem bindable value plus two Lottie
 * animation views and six text views supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.SunTimesItem;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DualLottieBinding extends ViewDataBinding {

    @Bindable
    public SunTimesItem item;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final LottieAnimationView moonAnimation;

    @NonNull
    public final TextView moonriseView;

    @NonNull
    public final TextView nextTimeView;

    @NonNull
    public final TextView moonDurationView;

    @NonNull
    public final LottieAnimationView sunAnimation;

    @NonNull
    public final TextView sunriseView;

    @NonNull
    public final TextView sunsetView;

    /**
     * Parameter order differs from the field order. The first text view becomes durationView and
     * the first animation becomes moonAnimation. Then come the moonrise, next-time and
     * moon-duration text, the second animation as sunAnimation, and finally the sunrise and sunset
     * text.
     */
    public DualLottieBinding(Object obj, View view, TextView textView, LottieAnimationView lottieAnimationView, TextView textView2, TextView textView3, TextView textView4, LottieAnimationView lottieAnimationView2, TextView textView5, TextView textView6) {
        super(obj, view, 0);

        this.durationView = textView;
        this.moonAnimation = lottieAnimationView;
        this.moonriseView = textView2;
        this.nextTimeView = textView3;
        this.moonDurationView = textView4;
        this.sunAnimation = lottieAnimationView2;
        this.sunriseView = textView5;
        this.sunsetView = textView6;
    }
}
