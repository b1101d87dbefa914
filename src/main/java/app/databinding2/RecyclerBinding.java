/*
 * Binds a layout made of a single RecyclerView, which is also the root. setAdapter stores the
 * adapter, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings
 * takes and clears the bits under the lock and, on either bit, hands mAdapter to the RecyclerView.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class RecyclerBinding extends RecyclerBaseBinding {

    public long dirtyFlags = -1L;

    public RecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {

        // One slot: element 0 is the root itself, cast to RecyclerView, so the root view must be
        // one.
        super(bindingComponent, root

                , (androidx.recyclerview.widget.RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        this.recyclerView.setTag(null);

        setRootTag(root);

        // Schedules the first pass, which sets the adapter; it is null until setAdapter is called.
        invalidateAll();

    }

    @Override

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {

        this.mAdapter = adapter;

        // Set under the same lock executeBindings uses, so the bit is never lost between its read
        // and its reset.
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

        // 0x3 covers both bits: bit 1 from setAdapter and bit 2 from invalidateAll.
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
