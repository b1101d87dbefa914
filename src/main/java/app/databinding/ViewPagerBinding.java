/*
 * Binds a tabbed screen: a coordinator root holding a ViewPager2, an app bar, a toolbar and a tab
 * layout. setAdapter stores a RecyclerView adapter and marks bit 1. executeBindings then hands the
 * adapter to the pager, which also happens on the full invalidate run during construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import easy.launcher.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ViewPagerBinding extends TabsBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        // Ids without binding expressions get slots 2 to 4: app bar, toolbar, tabs.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appbar, 2);
        sViewIds.put(com.ralvolia.core.ads.R.id.toolbar, 3);
        sViewIds.put(R.id.tabs, 4);
    }

    /**
     * Dirty bits are 1 adapter and 2 full invalidate, read and written under the lock on this
     * binding.
     */
    public long mDirtyFlags;

    public ViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 pager, then the three ids above; the app bar slot is not passed to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[4], (MaterialToolbar) bindings[3], (ViewPager2) bindings[1]);
        this.mDirtyFlags = -1L;

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.viewPager.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecyclerView.Adapter adapter = this.mAdapter;
        // Mask 3 covers both bits, so the pager gets whatever mAdapter holds on the first pass and
        // after every setAdapter call; a null adapter is passed through as well.
        if ((dirtyFlags & 3) != 0) {
            this.viewPager.setAdapter(adapter);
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
        // Only id 2, the same id that setAdapter reports, is accepted.
        if (2 != variableId) {
            return false;
        }
        setAdapter((RecyclerView.Adapter) variable);
        return true;
    }
}
