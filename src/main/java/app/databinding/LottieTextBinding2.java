/*
 * Abstract base pairing a Lottie animation view with a title TextView and a bindable
 * EntityHeaderItem; subclasses supply both mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.weather.items.EntityHeaderItem;

public abstract class LottieTextBinding2 extends ViewDataBinding {

    /**
     * No observable fields are registered, so changing this item in place does not by itself
     * schedule a rebind here.
     */
    @Bindable
    public EntityHeaderItem item;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleView;

    public LottieTextBinding2(Object _bindingComponent, View _root, LottieAnimationView animation, TextView label) {
        super(_bindingComponent, _root, 0);
        this.animationView = animation;
        this.titleView = label;
    }
}
