/*
 * Binds a layout that mapBindings sorts into five slots: slot 0 is a CoordinatorLayout, slot 1 the
 * RecyclerView, and slots 2 to 4 are found through viewIdIndex. setAdapter stores the one
 * variable, an adapter, and sets dirty bit 0x1. invalidateAll sets bit 0x2. executeBindings takes
 * and clears the bits under the object lock, then hands the adapter to the RecyclerView when
 * either bit is set. The constructor ends with invalidateAll, so the first pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import easy.launcher.R;

public final class AdapterListBinding extends ToolbarListBinding  {

    /**
     * The slots chosen here fix the casts in the private constructor: slot 2 must be an
     * AppBarLayout, 3 a MaterialToolbar and 4 a CircularProgressIndicator, or construction fails
     * with a ClassCastException.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // ids of views that have no bindings, mapped to their binding index
    static {
        viewIdIndex.put(R.id.appbar, 2);
        viewIdIndex.put(com.ralvolia.core.ads.R.id.toolbar, 3);
        viewIdIndex.put(com.facebook.R.id.progress_bar, 4);
    }

    public AdapterListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndex));
    }
    private AdapterListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) bindings[2];
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2, so the first executeBindings pushes the current adapter to the
        // RecyclerView even when it is null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than or-ing can drop bit 0x1. That does no harm because
            // executeBindings tests both bits with the 0x3 mask.
            mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;

        // For example, after only setAdapter the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // adapter is set; with flags 0 the RecyclerView is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
