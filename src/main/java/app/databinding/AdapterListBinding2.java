/*
 * Binds one RecyclerView to an adapter variable and gives it 4dp of spacing. setAdapter or
 * setVariable stores the adapter, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * replaces all flags with 0x2. executeBindings takes and clears the flags under the lock, sets the
 * adapter when either bit is set, and applies spacing only on a full invalidation.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterListBinding2 extends SimpleListBinding {

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public AdapterListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single view, and slot 0 is cast to the RecyclerView handed to the
        // superclass.
        super(bindingComponent, root,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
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
        boolean variableSet = true;
        // 2: adapter
        if (2 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops any pending 0x1 bit, which is harmless because
            // executeBindings tests the adapter with mask 0x3, and that mask includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Spacing depends only on display density, so it is recomputed only when the whole binding
        // is invalidated.
        long spacingDirty = dirtyFlags & 0x2L;
        float spacing = 0;

        if (spacingDirty != 0) {
            Resources resources = getRoot().getContext().getResources();
            DisplayMetrics displayMetrics;
            if (resources != null) {
                displayMetrics = resources.getDisplayMetrics();
            } else {
                displayMetrics = null;
            }
            // With no resources or metrics the density stays 0 and the spacing is 0; with density
            // 2.75 the spacing becomes 11px.
            if (displayMetrics != null) {
                spacing = displayMetrics.density;
            }
            // 4dp in pixels
            spacing *= 4.0F;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if (spacingDirty != 0) {
            RecyclerSpacingBindings.setRecyclerSpacing(this.recyclerView, spacing, spacing);
        }
    }
}
