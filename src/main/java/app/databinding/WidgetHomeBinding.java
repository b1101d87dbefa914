/*
 * Abstract base for the home widget binding. It keeps the ActivityStarter view model and six
 * views, and leaves setViewModel to the concrete binding to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.actions.ActivityStarter;
import easy.launcher.widget.ShadowLayout;
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView;
import easy.launcher.workspace.widget.mru.MruAppsWidgetView;

public abstract class WidgetHomeBinding extends ViewDataBinding {

    @Bindable
    public ActivityStarter viewModel;

    @NonNull
    public final TextClock clock;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final HotSeatWidgetView hotSeat;

    @NonNull
    public final MruAppsWidgetView mruApps;

    @NonNull
    public final TextView title;

    /**
     * Views are stored in parameter order: clock, layout, shadow layout, hot seat,
     * MruAppsWidgetView, title. Zero observed fields are passed on to ViewDataBinding.
     */
    public WidgetHomeBinding(Object obj, View view, TextClock textClock, ConstraintLayout constraintLayout, ShadowLayout shadowLayout2, HotSeatWidgetView hotSeatWidgetView, MruAppsWidgetView mruAppsWidgetView, TextView textView) {
        super(obj, view, 0);

        this.clock = textClock;
        this.layout = constraintLayout;
        this.shadowLayout = shadowLayout2;
        this.hotSeat = hotSeatWidgetView;
        this.mruApps = mruAppsWidgetView;
        this.title = textView;
    }

    public abstract void setViewModel(@Nullable ActivityStarter activityStarter);
}
