/*
 * Binds a RecyclerView adapter into a list screen that also has a toolbar, an app bar and a
 * progress indicator. setAdapter, or setVariable with id 2, stores the adapter, marks it dirty and
 * requests a rebind. executeBindings later hands the stored adapter to the RecyclerView. The
 * progress indicator, toolbar and app bar are only located through sViewsWithIds and get no bound
 * values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import easy.launcher.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ListProgressBinding extends ProgressListBinding  {

    /**
     * Maps ids of views found by id to their slot in the array from mapBindings: toolbar to 3,
     * progress bar to 4, app bar to 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralvolia.core.ads.R.id.toolbar, 3);
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.appbar, 2);
    }

    /**
     * Bit 0x1 marks a new adapter and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the -1 initializer with 0x2.
     */
    public long dirtyFlags = -1L;

    public ListProgressBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListProgressBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // Slot 4 is the progress indicator, 1 the list and 3 the toolbar, while slot 0 is the root
        // CoordinatorLayout.
        super(bindingComponent, root,
                (CircularProgressIndicator) bindings[4],
                (RecyclerView) bindings[1],
                (MaterialToolbar) bindings[3]);

        // The app bar only carries an id and is not bound
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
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



        // Either bit sets the adapter, so a full rebind reapplies the current one, and a null
        // adapter detaches whatever the list had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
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
            // Goes through setAdapter so both entry points set the same bit and notify property 2.
            setAdapter((RecyclerView.Adapter) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the adapter and marks it dirty; the list itself changes only when executeBindings
     * runs.
     */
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
        // No observable fields are watched, so a field change never requests a rebind.
        return false;
    }

}
