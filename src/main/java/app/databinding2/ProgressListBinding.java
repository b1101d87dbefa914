/*
 * Binds a list layout: a FrameLayout root holding a RecyclerView and a progress bar. setAdapter
 * stores the adapter, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock and, on either bit, hands the current
 * adapter to the RecyclerView.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import easy.launcher.cpa.R;

public final class ProgressListBinding extends ProgressListBaseBinding {

    /**
     * progress_bar is found by id into slot 2; it carries no binding tag, so it is not cleared
     * below.
     */
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.progress_bar, 2);

    }

    /**
     * Starts with all bits set, so the binding reads as pending until invalidateAll narrows it to
     * 2.
     */
    public long dirtyFlags = -1L;

    @NonNull

    public final android.widget.FrameLayout root;

    public ProgressListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {

        // Three slots: 0 is the root, 1 is the RecyclerView and 2 is the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));

    }

    private ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {

        super(bindingComponent, root

                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]);

        this.root = (android.widget.FrameLayout) bindings[0];

        this.root.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);

        // Schedules the first pass, which sets the adapter even if it is still null.
        invalidateAll();

    }

    @Override

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {

        this.mAdapter = adapter;

        // The bit is set under the same lock executeBindings uses, so the next pass picks up the
        // change even if a pass is running now.
        synchronized (this) {

            dirtyFlags |= 1L;

        }

        // variable id of the generated BR class
        notifyPropertyChanged(2);

        super.requestRebind();

    }

    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        // Copies and clears in one locked step, so a setAdapter during this pass is kept for the
        // next.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        // adapter

        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.mAdapter;

        // 0x3 covers both bits. For example, after setAdapter(a) the flags are 1 and the
        // RecyclerView gets a; after invalidateAll they are 2 and it gets whatever mAdapter holds,
        // possibly null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(adapter);

        }

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 2L;

        }

        requestRebind();

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No local field ids are handled; every call returns false.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Only id 2 is accepted, and it goes through setAdapter so it marks and rebinds the same
        // way; any other id returns false.
        boolean variableSet = true;

        if (2 == variableId) {

            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

}
