/*
 * Concrete binding whose only mapBindings slot is a RecyclerView. Setting variable 12 stores a
 * DailyForecastListItem, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the
 * list model's adapter and installs it on the RecyclerView. Bit 0x2 is the initial state set by
 * invalidateAll in the constructor, so the first pass always runs.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecyclerBindingImpl extends RecyclerBinding3  {

    public RecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without changing mListModel.
        if (12 == variableId) {
            this.mListModel = (app.weather.items.DailyForecastListItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        // The model is copied once into a local, so the whole pass uses one value even if
        // setVariable runs again meanwhile.
        app.weather.items.DailyForecastListItem listModel = mListModel;
        androidx.recyclerview.widget.RecyclerView.Adapter androidxRecyclerViewRecyclerViewAdapterListModel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null list model leaves the adapter local null, so setAdapter(null) detaches
                // any adapter the RecyclerView had.
                if (listModel != null) {
                    // read listModel.adapter
                    androidxRecyclerViewRecyclerViewAdapterListModel = listModel.getAdapter();
                }
        }
        // This runs for both bits: 0x1 after setVariable and 0x2 after invalidateAll. With flags 0
        // the RecyclerView is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(androidxRecyclerViewRecyclerViewAdapterListModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listModel
        flag 1 (0x2L): null
    flag mapping end*/
}
