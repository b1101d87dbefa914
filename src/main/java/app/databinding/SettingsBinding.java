/*
 * Binds the settings screen, whose root CoordinatorLayout holds an app bar, a toolbar and a
 * fragment container. Only the toolbar is kept, handed to ToolbarBinding. There are no variables,
 * so a rebind only clears the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import easy.launcher.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class SettingsBinding extends ToolbarBinding {
    /**
     * Slots 1 to 3 are found by id; slot 0, the root, is not listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.appbar, 1);
        SettingsBinding.sViewsWithIds.put(com.ralvolia.core.ads.R.id.toolbar, 2);
        SettingsBinding.sViewsWithIds.put(com.android.inputmethod.latin.R.id.settings_fragment, 3);
    }

    public SettingsBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, SettingsBinding.sViewsWithIds));
    }

    private SettingsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // Slot 2, the toolbar, is the only view passed on to the parent binding.
        super(dataBindingComponent, view, (MaterialToolbar)mapBindings[2]);
        final AppBarLayout appBarLayout = (AppBarLayout)mapBindings[1];
        final FragmentContainerView settingsFragment = (FragmentContainerView)mapBindings[3];
        ((CoordinatorLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a rebind as pending, so hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts any id and value without storing them, so setVariable never returns false for
        // this layout.
        return true;
    }
}
