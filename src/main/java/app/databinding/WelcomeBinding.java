/*
 * Abstract base for the welcome screen layout that keeps five mapped views as final fields, plus a
 * bindable WelcomeActivity that subclasses store through setActivity. The base registers zero
 * observable fields with ViewDataBinding, so changes made inside the activity are not tracked
 * here.
 */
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
 * Base for the welcome layout. It exposes the animation, container, button, intro text and title line, plus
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
    public final MaterialButton continueButton;

    @NonNull
    public final TextView introText;

    /**
     * Typed as a plain View, so any kind of view can serve as the line.
     */
    @NonNull
    public final View line;

    public WelcomeBinding(Object _bindingComponent, View _root, LottieAnimationView animation, ConstraintLayout layout, MaterialButton continueButton, TextView introText, View line) {
        super(_bindingComponent, _root, 0);
        this.animation = animation;
        this.layout = layout;
        this.continueButton = continueButton;
        this.introText = introText;
        this.line = line;
    }

    /**
     * Subclasses decide how the activity is stored and what it drives; the parameter may be null.
     */
    public abstract void setActivity(@Nullable WelcomeActivity activity);
}
