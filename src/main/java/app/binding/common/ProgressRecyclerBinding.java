/*
 * Binds a recycler view inside a frame layout that also holds a progress bar. setAdapter stores
 * the adapter and marks bit 0x1, and invalidateAll marks the initial-bind bit 0x2. executeBindings
 * then hands the adapter to the recycler and, on the initial pass only, applies list spacing from
 * two dimension resources.
 */
package app.binding.common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import easy.launcher.base.R;

import app.databinding.RecyclerSpacingBindings;

public final class ProgressRecyclerBinding extends ProgressRecyclerBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is looked up by id, into slot 2; the container and recycler come
        // from their binding tags into slots 0 and 1 of the three-slot array.
        sViewsWithIds.put(R.id.progress_bar, 2);
    }
    // bit 0: adapter, bit 1: initial bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;

    public ProgressRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[0]
            , (ProgressBar) bindings[2]
            );
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted, and it goes through setAdapter so the dirty bit and change
        // notification are applied the same way as a direct call.
        if (2 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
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
        RecyclerView.Adapter adapter = this.adapter;

        // Mask 0x3 sets the adapter after either an adapter change or the initial bind; a null
        // adapter is passed straight to the recycler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // Spacing is applied only when the initial-bind bit is set, so a later setAdapter call
        // (dirty 0x1 & 0x2 = 0) does not reapply it.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerSpacingBindings.setRecyclerSpacing(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.list_padding_horizontal), this.recyclerView.getResources().getDimension(R.dimen.list_padding_vertical));
        }
    }
}
