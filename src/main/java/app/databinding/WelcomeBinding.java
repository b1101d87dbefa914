package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import easy.launcher.welcome.WelcomeActivity;

/**
 * Base for the welcome layout. It exposes the animation, container, button, label and spacer, plus
 * a bindable activity.
 */
public abstract class WelcomeBinding extends ViewDataBinding {

    @Bindable
    public WelcomeActivity mActivity;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView label;

    @NonNull
    public final View spacer;

    public WelcomeBinding(Object _bindingComponent, View _root, LottieAnimationView animation, ConstraintLayout layout, MaterialButton button, TextView label, View spacer) {
        super(_bindingComponent, _root, 0);
        this.animation = animation;
        this.layout = layout;
        this.button = button;
        this.label = label;
        this.spacer = spacer;
    }

    /**
     * Subclasses must provide this typed setter for the activity variable.
     */
    public abstract void setActivity(@Nullable WelcomeActivity activity);
}
