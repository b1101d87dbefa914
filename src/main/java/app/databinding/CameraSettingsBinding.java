/*
 * Looks up the views of a camera screen under a coordinator layout root: a toolbar, an ad view, a
 * preview, a slider and a torch image. Four of these are handed to the base class. No variables
 * exist, so the dirty flag only records the initial-bind request and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.ads.R;
import com.ralvolia.core.ads.view.EetNativeAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

public final class CameraSettingsBinding extends CameraSettingsBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the six-slot array built by mapBindings; slot 0, the root,
        // is found by its binding tag rather than an id.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131427429, 2);
        sViewsWithIds.put(2131428380, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
        sViewsWithIds.put(2131428705, 5);
    }
    /**
     * Set to 0x1 by invalidateAll in the constructor and back to zero by executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CameraSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CameraSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PreviewView) bindings[3]
            , (Slider) bindings[4]
            , (MaterialToolbar) bindings[1]
            , (ShapeableImageView) bindings[5]
            );
        // the ad view is only type-checked, nothing is bound to it
        EetNativeAdView adView = (EetNativeAdView) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports it as set, but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only resets the flag, which makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
