/*
 * Binds a layout whose only mapped view is the root FrameLayout. setVariable accepts variables,
 * but executeBindings touches no views; it only clears the dirty bits so that hasPendingBindings
 * reports false afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.allapps2.AllAppsCallbacks;
import app.allapps2.SpacerItem;

public final class FrameBinding extends ContentBinding {

    public long mDirtyFlags;

    @NonNull
    public final FrameLayout root;

    public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, index 0, which is the root frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;

        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        // Sets bit 8, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 11, 12 and 13 return true, and only 11 stores a value, the callbacks. None of them
        // sets a dirty bit or requests a rebind. Any other id returns false.
        if (11 == variableId) {
            this.mViewModel = (AllAppsCallbacks) variable;
        } else if (13 == variableId) {
            Integer bottomOffset = (Integer) variable;
        } else if (12 != variableId) {
            return false;
        } else {
            SpacerItem spacerItem = (SpacerItem) variable;
        }
        return true;
    }
}
