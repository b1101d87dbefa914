/*
 * Binds a layout with several roots that hold a RecyclerView and an empty-state view, and sets the
 * adapter variable on the RecyclerView. setVariable stores the adapter and marks bit 0x1.
 * executeBindings then snapshots the bits and applies the adapter when that bit or the full-rebind
 * bit 0x2 is set.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WidgetEmptyBinding extends RecyclerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the empty-state view is found by id, in slot 2; slots 0 and 1 are filled without
        // the id table.
        sViewsWithIds.put(R.id.empty_state, 2);
    }

    public WidgetEmptyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, sViewsWithIds));
    }
    private WidgetEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the parent's root view, while setRootTag below tags every root.
        super(bindingComponent, roots[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // the empty view is only type-checked, not kept
        easy.launcher.workspace.WidgetEmptyView emptyView = (easy.launcher.workspace.WidgetEmptyView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which also passes the 0x3 mask, so whatever
                // mAdapter holds is applied on the first pass, even null.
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
        // Id 2 is the adapter; any other id returns false.
        if (2 == variableId) {
            this.mAdapter = (androidx.recyclerview.widget.RecyclerView.Adapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // Example: setVariable(2, a) sets 0x1, 0x1 & 0x3 is nonzero, and a is set on the
        // RecyclerView; a null adapter is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
