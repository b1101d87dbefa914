/*
 * Binds an adapter and item spacing to a single RecyclerView that is the root of its layout.
 * setAdapter, or setVariable with id 2, stores the adapter and sets bit 0x1, while invalidateAll
 * sets bit 0x2. executeBindings sets the adapter for either bit but applies spacing only for 0x2.
 * Spacing is therefore set after construction or a full rebind, not on each adapter change.
 */
package app.databinding;

import easy.launcher.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends RecyclerItemBinding  {

    @NonNull
    public final RecyclerView recyclerView;


    /**
     * Bit 0x1 marks a new adapter and 0x2 a full rebind; the -1 initializer lasts only until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public RecyclerListBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the RecyclerView, which is also the root view.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 1, null, null));
    }

    private RecyclerListBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root);

        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;



        // A null adapter is passed through and detaches the current one from the list.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // getDimension resolves the spacing resource to a pixel value as a float for the current
        // display, and the first spacing argument is fixed at 0.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.recyclerview.widget.RecyclerView RecyclerView = this.recyclerView;



            app.databinding.RecyclerSpacingBindings.setRecyclerSpacing(RecyclerView, 0.0f, RecyclerView.getResources().getDimension(R.dimen.popup_window_item_spacing));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Variable id 2 = adapter
        if (2 == variableId) {
            // Goes through setAdapter so both entry points set bit 0x1 and notify property 2.
            setAdapter((RecyclerView.Adapter) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
