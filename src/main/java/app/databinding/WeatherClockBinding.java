/*
 * Binds a clock and weather card layout that is inflated as several root views. A nullable label
 * fills the title, and four clickable regions start activities through an ActivityStarter.
 * setVariable stores the viewModel or label and sets a dirty bit, and invalidateAll sets the
 * full-rebind bit. executeBindings takes and clears the bits under the lock before updating the
 * title or attaching listeners. Clicks reach onItemClick with the source id of the
 * IndexedClickListener that fired, and the ActivityStarter is read at that moment.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.actions.ActivityStarter;
import app.click.IndexedClickListener;

/**
 * Binding for the clock card. It also receives clicks from four IndexedClickListener instances and routes
 * each to the bound ActivityStarter by its source id.
 */
public final class WeatherClockBinding extends ClockCardBinding implements IndexedClickListener.ClickCallback {

    /**
     * Gives each view found by id a slot from 7 to 13 in the array built by mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_weekday, 7);
        sViewsWithIds.put(R.id.time_clock, 8);
        sViewsWithIds.put(R.id.weather_location, 9);
        sViewsWithIds.put(R.id.weather_date, 10);
        sViewsWithIds.put(R.id.weather_temperature, 11);
        sViewsWithIds.put(R.id.weather_feels_like, 12);
        sViewsWithIds.put(R.id.weather_icon, 13);
    }

    /**
     * Slot 0, held only by this class; it receives the listener with source id 1.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Source ids are 1 for clock, 2 for calendar, 3 for date and 4 for weather. All four listeners
     * are made once in the constructor and attached by executeBindings on a full rebind.
     */
    public final IndexedClickListener clockClickListener;

    public final IndexedClickListener weatherClickListener;

    public final IndexedClickListener calendarClickListener;

    public final IndexedClickListener dateClickListener;

    /**
     * Bits: 0x1 viewModel, 0x2 label, 0x4 full rebind; 0x8 and 0x10 appear only on the local copy
     * inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public WeatherClockBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root view and fills 14 slots, where slots 0 to 6 are the views
        // this class binds.
        this(
                bindingComponent,
                roots,
                ViewDataBinding.mapBindings(
                        bindingComponent, roots, 14, null, sViewsWithIds));
    }

    private WeatherClockBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View[] root,
            Object[] bindings) {
        // The base class gets the first root as its root view and slots 1 to 6, with slot 6 passed
        // before slot 5.
        super(bindingComponent, root[0],
                (TextClock) bindings[1],
                (TextClock) bindings[2],
                (TextView) bindings[3],
                (MaterialCardView) bindings[4],
                (MaterialCardView) bindings[6],
                (MaterialTextView) bindings[5]);

        // Views that only carry an id and are not bound
        final TextClock clockDay, clockTime;
        final TextView date, month;
        final ImageView icon;
        final TextView dayCount,  weatherInfo;

        // Each cast checks the slot's view type, but no reference is kept once the constructor
        // returns.
        clockTime= (TextClock) bindings[8];
        clockDay= (TextClock) bindings[7];
        date= (TextView) bindings[10];
        month= (TextView) bindings[12];
        icon= (ImageView) bindings[13];
        dayCount= (TextView) bindings[9];
        weatherInfo= (TextView) bindings[11];

        this.clockPrimary.setTag(null);
        this.clockSecondary.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.card.setTag(null);
        this.secondCard.setTag(null);
        this.subtitle.setTag(null);
        // Given the whole roots array, so each root view is tagged with this binding.
        setRootTag(root);

        // These ids must match the cases in onItemClick; an id with no case would be ignored.
        this.clockClickListener = new IndexedClickListener(this, 1);
        this.weatherClickListener = new IndexedClickListener(this, 4);
        this.calendarClickListener = new IndexedClickListener(this, 2);
        this.dateClickListener = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceViewId, View callbackArg0) {
        // Cases 2 and 3 both open the calendar, so clockPrimary and clockSecondary lead to the
        // same activity. Case 1 comes from the root layout and case 4 from the subtitle. With a
        // null viewModel a click does nothing.
        switch (sourceViewId) {
             case 1: {
                ActivityStarter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartClockActivity(callbackArg0);
                }
                break;
            }
            case 4: {
                ActivityStarter viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartWeatherDetailsActivity(callbackArg0);
                }
                break;
            }
            case 2: {
                ActivityStarter viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartCalendarActivity(callbackArg0);
                }
                break;
            }
            case 3: {
                ActivityStarter viewModel = this.viewModel;


                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartCalendarActivity(callbackArg0);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;

        int labelVisibility = 0; // default

        // Label change or full rebind. For example, a null label gives null text and INVISIBLE, so
        // the title keeps its space in the layout, while any non-null label is shown VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {


                // read label == null
            boolean labelJavaLangObjectNull = false;
                // read label != null
            boolean labelJavaLangObjectNotNull = false;


            labelJavaLangObjectNull = (label) == (null);
            labelJavaLangObjectNotNull = !labelJavaLangObjectNull;
            // The bits added here change only the local snapshot; the shared dirtyFlags field was
            // already cleared above.
            if ((dirtyFlags & 0x6L) != 0) {
                if (labelJavaLangObjectNotNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


                // read label != null ? View.VISIBLE : View.INVISIBLE
            labelVisibility = ((labelJavaLangObjectNotNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Listeners are attached only on a full rebind because the IndexedClickListener fields never
        // change. A viewModel change (0x1) needs no view update, since onClick reads the field at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clockPrimary.setOnClickListener(this.calendarClickListener);
            this.clockSecondary.setOnClickListener(dateClickListener);
            this.rootLayout.setOnClickListener(this.clockClickListener);
            this.subtitle.setOnClickListener(this.weatherClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, label);
            this.title.setVisibility(labelVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Known ids store, mark and notify, and other ids return false. A label update sets 0x2, which
     * falls inside the 0x6 mask and refreshes the title without reattaching listeners.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Variable ids: 10 = viewModel, 16 = label
        if (10 == variableId) {
            viewModel = (ActivityStarter) variableValue;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        } else if (16 == variableId) {
            label = (String) variableValue;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        // Assigns instead of ORing. For example, pending 0x3 becomes 0x4, and since 0x4 is inside
        // the 0x6 mask the label is still reapplied.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

}
