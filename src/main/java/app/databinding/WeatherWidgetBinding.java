/*
 * Binds the home-screen widget, built from several root views, with a clock, a title, a hot seat,
 * an MruAppsWidgetView and a shadow layout. The constructor creates three click handlers, and the
 * first executeBindings attaches them. onItemClick then forwards each click to the ActivityStarter
 * that is current at click time, or drops it when none is set. setViewModel only records the
 * starter and marks a bit, since no view reads it during binding.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.ActivityStarter;
import easy.launcher.widget.ShadowLayout;
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView;
import easy.launcher.workspace.widget.mru.MruAppsWidgetView;
import app.click.IndexedClickListener;

public final class WeatherWidgetBinding extends WidgetHomeBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        // Spacer and divider have no binding expressions and take slots 6 and 7.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.clock_spacer, 6);
        sViewIds.put(R.id.clock_divider, 7);
    }

    @Nullable
    public final IndexedClickListener calendarClickHandler;

    @Nullable
    public final IndexedClickListener clockClickHandler;
    /**
     * Dirty bits are 1 view model and 2 full invalidate; both are set and cleared under the lock
     * on this binding.
     */
    public long mDirtyFlags;

    @Nullable
    public final IndexedClickListener weatherClickHandler;

    public WeatherWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // This overload maps views across every root in the array into eight slots: 0 shadow
        // layout, 1 layout, 2 clock, 3 title, 4 MruAppsWidgetView, 5 hot seat, then spacer and
        // divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private WeatherWidgetBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only the first root goes to the superclass as its root view.
        super(bindingComponent, root[0], (TextClock) bindings[2], (ConstraintLayout) bindings[1], (ShadowLayout) bindings[0], (HotSeatWidgetView) bindings[5], (MruAppsWidgetView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;

        this.clock.setTag(null);
        this.layout.setTag(null);
        this.shadowLayout.setTag(null);
        this.hotSeat.setTag(null);
        this.mruApps.setTag(null);
        this.title.setTag(null);

        // Passing the whole array tags each root view with this binding.
        setRootTag(root);
        // Id 1 leads to onStartClockActivity, id 2 to onStartCalendarActivity and id 3 to
        // onStartWeatherDetailsActivity.
        this.calendarClickHandler = new IndexedClickListener(this, 2);
        this.weatherClickHandler = new IndexedClickListener(this, 3);
        this.clockClickHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ActivityStarter activityStarter = this.viewModel;
                    if (activityStarter != null) {
                        activityStarter.onStartWeatherDetailsActivity(view);
                    }
                }
            } else {
                ActivityStarter activityStarter2 = this.viewModel;
                if (activityStarter2 != null) {
                    activityStarter2.onStartCalendarActivity(view);
                }
            }
        } else {
            ActivityStarter activityStarter3 = this.viewModel;
            if (activityStarter3 != null) {
                activityStarter3.onStartClockActivity(view);
            }
        }
    }

    @Override
    public final void setViewModel(@Nullable ActivityStarter activityStarter) {
        this.viewModel = activityStarter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // executeBindings never tests bit 1, so no view changes. The starter is read only when a
        // click arrives.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Handlers are attached only during a full invalidate. The clock view gets the calendar
        // handler (id 2), the layout gets the clock handler (id 1), and the title gets the weather
        // handler (id 3).
        if ((dirtyFlags & 2) != 0) {
            this.clock.setOnClickListener(this.calendarClickHandler);
            this.layout.setOnClickListener(this.clockClickHandler);
            this.title.setOnClickListener(this.weatherClickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 matches the id that setViewModel reports; all others return false.
        if (10 != variableId) {
            return false;
        }
        setViewModel((ActivityStarter) variable);
        return true;
    }
}
