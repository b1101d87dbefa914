/*
 * Concrete binding for the all-apps list layout. It finds six views in the inflated tree, passes
 * five of them to the AppListBinding base and keeps the root FrameLayout itself. The only variable
 * is the RecyclerView adapter: setAdapter or setVariable stores it, sets a dirty bit and requests
 * a rebind, and executeBindings later puts the adapter on appsList. Dirty state lives in
 * mDirtyFlags and is read and cleared under the instance lock.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solrimex.indicatorfastscroll.FastScrollerThumbView;
import com.solrimex.indicatorfastscroll.FastScrollerView;

import easy.launcher.allapps.view.AllAppsRecyclerView;

public final class AllAppsImplBinding extends AppListBinding {
    @Nullable
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    /**
     * Bit 0x1 marks a new adapter and bit 0x2 a full invalidation. The field starts at -1, but
     * invalidateAll in the constructor resets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout frame;

    static {
        indexByViewId.put(R.id.launcher_apps_progress, 2);
        indexByViewId.put(R.id.launcher_apps_fast_scroller_thumb, 3);
        indexByViewId.put(R.id.launcher_apps_fast_scroller_container, 4);
        indexByViewId.put(R.id.launcher_apps_fast_scroller, 5);
    }

    public AllAppsImplBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Six slots: 0 is the root frame, 1 is the apps list, and 2 to 5 come from indexByViewId.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, indexByViewId));
    }

    // The views are mapped before the super constructor runs, so they are passed in here.
    private AllAppsImplBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (FastScrollerView) bindings[5], (FrameLayout) bindings[4], (FastScrollerThumbView) bindings[3], (ProgressBar) bindings[2], (AllAppsRecyclerView) bindings[1]);
        this.appsList.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        // Attaches this binding to the root view, so that the library can find the binding from
        // the view later.
        setRootTag(root);
        // Makes sure the first executeBindings applies the adapter even if setAdapter is never
        // called.
        invalidateAll();
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the adapter, the same id that setVariable checks.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.mAdapter;

        // 0x3 covers both a new adapter and invalidateAll. After construction the list therefore
        // gets the adapter once, and it gets null if none was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.appsList.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 returns false and changes nothing.
        if (2 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
