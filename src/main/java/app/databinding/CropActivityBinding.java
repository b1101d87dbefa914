/*
 * Maps a layout holding a CropView and a ProgressBar into CropViewBinding's fields, but has no
 * variables or expressions to bind. The dirty flags only record whether a first pass is pending:
 * invalidateAll sets them to 0x1, and executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

import easy.launcher.wallpaper.preview.CropView;

public final class CropActivityBinding extends CropViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // crop view
        sViewsWithIds.put(2131427742, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public CropActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected; slot 0 holds the CoordinatorLayout, whose tag the private
        // constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CropActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CropView) bindings[1],
                (ProgressBar) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing reads the flags except hasPendingBindings, so clearing them is the whole binding
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
