/*
 * Concrete binding for a layout with a RecyclerView, a chip group, a close button, and an opacity
 * seek bar with its icon. It passes those five views to the ChipsListBinding base. Its only
 * variable is the list adapter (id 14): setAdapter stores it and marks it dirty, and
 * executeBindings then sets it on recyclerView. The root LinearLayout is found at slot 0, but the
 * binding does not keep it.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public final class ChipRecyclerBinding extends ChipsListBinding  {
    @Nullable
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    /**
     * Bit 0x1 is a new adapter and bit 0x2 a full invalidation. invalidateAll sets 0x2 at the end
     * of construction.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 2 to 5 come from these ids. Slot 0 is the root layout and slot 1 the recycler
        // view.
        indexByViewId.put(R.id.close_button, 2);
        indexByViewId.put(R.id.map_layer_chips, 3);
        indexByViewId.put(R.id.opacity_seek_bar, 4);
        indexByViewId.put(R.id.opacity_icon, 5);
    }

    public ChipRecyclerBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, indexByViewId));
    }

    // The views are mapped before the super constructor runs, so they are passed in here.
    private ChipRecyclerBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ChipGroup) bindings[3], (RecyclerView) bindings[1],
                (ImageView) bindings[5], (SeekBar) bindings[4]);
        this.recyclerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 14 must match the id that setVariable checks.
        notifyPropertyChanged(14);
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

        // This runs after construction even with no adapter, because invalidateAll sets 0x2; in
        // that case the list gets a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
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
        // Any id other than 14 returns false and leaves the state unchanged.
        if (14 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
