/*
 * Binds the weather map screen. It maps 25 view slots into MainScreenBinding, including an
 * included bottom-sheet layout bound as a ChipsListBinding, and keeps that child binding in step
 * with this one. executeBindings applies the spinner adapter when it changes and then always runs
 * the child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to
 * the child as well, and changes in the child reach this binding through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralvolia.core.ads.view.EetNativeAdView;
import easy.launcher.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mapbox.maps.MapView;
import com.warkiz.widget.IndicatorSeekBar;

import easy.launcher.widget.ReselectableSpinner;

public final class WeatherMapBinding extends MainScreenBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 included layout changed, 0x2 spinner adapter (id 21), 0x4 full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(25)).setIncludes(2, new String[]{"activity_weather_map_bottom_sheet"}, new int[]{3}, new int[]{R.layout.activity_weather_map_bottom_sheet});
        // Slots 4 to 24 are found by id; slots 0 (the root) and 1 are not listed.
        sViewsWithIds = new SparseIntArray();
        WeatherMapBinding.sViewsWithIds.put(R.id.appbar, 4);
        WeatherMapBinding.sViewsWithIds.put(com.ralvolia.core.ads.R.id.toolbar, 5);
        WeatherMapBinding.sViewsWithIds.put(easy.launcher.cpa.R.id.toolbar_title, 6);
        WeatherMapBinding.sViewsWithIds.put(R.id.ad_view, 7);
        WeatherMapBinding.sViewsWithIds.put(R.id.map_view, 8);
        WeatherMapBinding.sViewsWithIds.put(R.id.map_legend_image, 9);
        WeatherMapBinding.sViewsWithIds.put(R.id.layers_barrier, 10);
        WeatherMapBinding.sViewsWithIds.put(R.id.map_layer_button, 11);
        WeatherMapBinding.sViewsWithIds.put(R.id.storms, 12);
        WeatherMapBinding.sViewsWithIds.put(R.id.storms_button, 13);
        WeatherMapBinding.sViewsWithIds.put(R.id.map_close, 14);
        WeatherMapBinding.sViewsWithIds.put(R.id.zoom_in, 15);
        WeatherMapBinding.sViewsWithIds.put(R.id.zoom_out, 16);
        WeatherMapBinding.sViewsWithIds.put(R.id.map_legend, 17);
        WeatherMapBinding.sViewsWithIds.put(R.id.map_layer_title, 18);
        WeatherMapBinding.sViewsWithIds.put(R.id.anim_controller, 19);
        WeatherMapBinding.sViewsWithIds.put(R.id.anim_scrubber_card, 20);
        WeatherMapBinding.sViewsWithIds.put(R.id.anim_scrubber, 21);
        WeatherMapBinding.sViewsWithIds.put(R.id.anim_frame_label, 22);
        WeatherMapBinding.sViewsWithIds.put(R.id.anim_frame_time, 23);
        WeatherMapBinding.sViewsWithIds.put(R.id.anim_toggle, 24);
    }

    public WeatherMapBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, WeatherMapBinding.sIncludes, WeatherMapBinding.sViewsWithIds));
    }

    private WeatherMapBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // The view arguments follow the order of the MainScreenBinding parameters, not the slot
        // order, so each index must keep matching its parameter's type and role.
        super(dataBindingComponent, view, (EetNativeAdView)mapBindings[7], (ConstraintLayout)mapBindings[19], (TextView)mapBindings[22], (TextView)mapBindings[23], (IndicatorSeekBar)mapBindings[21], (MaterialCardView)mapBindings[20], (ShapeableImageView)mapBindings[24], (AppBarLayout)mapBindings[4], (FrameLayout)mapBindings[2], (ChipsListBinding)mapBindings[3], (ShapeableImageView)mapBindings[11], (TextView)mapBindings[18], (ImageView)mapBindings[9], (MapView)mapBindings[8], (ShapeableImageView)mapBindings[15], (ReselectableSpinner)mapBindings[1], (FrameLayout)mapBindings[12], (ShapeableImageView)mapBindings[13], (MaterialToolbar)mapBindings[5], (TextView)mapBindings[6], (ShapeableImageView)mapBindings[14], (ShapeableImageView)mapBindings[16], (MaterialCardView)mapBindings[17]);
        final Barrier barrier = (Barrier)mapBindings[10];
        super.contentFrame.setTag((Object)null);
        // Links the included ChipsListBinding to this binding as its container.
        this.setContainedBinding((ViewDataBinding)super.includedLayout);
        ((CoordinatorLayout)mapBindings[0]).setTag((Object)null);
        super.spinner.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BaseAdapter mSpinnerAdapter = super.spinnerAdapter;
        // 0x6 is the spinner bit plus full invalidate. For example, flags 0x1 from a child change
        // skip this step and only run the child's bindings below.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.spinner.setAdapter(mSpinnerAdapter);
        }
        // Runs on every pass regardless of the flags, so pending work in the bottom sheet is
        // flushed together with this binding.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)super.includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child alone also counts, so a rebind is not skipped while the bottom
        // sheet still has changes.
        return super.includedLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The child is invalidated too, so a full rebind redraws the bottom sheet as well.
        super.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Local field 0 is the included bottom sheet; any other field index returns false.
        if (n != 0) {
            return false;
        }
        final ChipsListBinding bottomSheet = (ChipsListBinding)o;
        // Field id 0 means the whole child changed. The bit is set under the lock, and true is
        // returned so that ViewDataBinding schedules a rebind; any other field id returns false.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers inside the bottom sheet use the same lifecycle owner as this
        // binding.
        super.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setSpinnerAdapter(@Nullable final BaseAdapter mSpinnerAdapter) {
        super.spinnerAdapter = mSpinnerAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 21 is the same id that setVariable accepts for the spinner adapter.
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = false;
        // Only id 21 is accepted. It goes through setSpinnerAdapter, so the dirty bit and the
        // notification are applied the same way as a direct call.
        if (21 == n) {
            this.setSpinnerAdapter((BaseAdapter)o);
            b = true;
        }
        return b;
    }
}
