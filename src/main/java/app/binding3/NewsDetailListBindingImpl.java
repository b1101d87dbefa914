/*
 * Binds one adapter into the list screen. setAdapter records it, sets dirty bit 0x1, notifies
 * observers and requests a rebind; executeBindings then installs it on the RecyclerView.
 * invalidateAll sets bit 0x2, so a full rebind reinstalls whatever adapter is current, including
 * null.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import easy.launcher.news.R;
import easy.launcher.news.ui.widget.EmptyTextView;

public final class NewsDetailListBindingImpl extends NewsDetailListBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.progress_bar, 2);
        viewsWithIds.put(R.id.empty_text, 3);
        viewsWithIds.put(R.id.appbar, 4);
        viewsWithIds.put(R.id.toolbar, 5);
    }

    public NewsDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, covering the root, the RecyclerView and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private NewsDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EmptyTextView) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1], (MaterialToolbar) bindings[5]);
        // View bound by id that is not exposed as a field
        AppBarLayout appBar = (AppBarLayout) bindings[4];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Only the root and the RecyclerView carry binding tags to clear; the views found by id
        // have none.
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The read and the reset share one lock, so an adapter set during this pass is bound
            // on the next one.
            this.dirtyFlags = 0L;
        }
        RecyclerView.Adapter adapter = mAdapter;
        // Bit 0 marks a new adapter, bit 1 a full rebind
        if ((dirtyFlags & 0x3L) != 0L) {
            // The adapter is read once, before the check; a null adapter removes any previous one,
            // so a full rebind before setAdapter leaves the list empty.
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set; the 0x3 mask in executeBindings still installs the adapter.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 2 is accepted, and it goes through setAdapter so the dirty bit and change notice
        // are handled in one place; any other id returns false.
        if (2 == variableId) {
            this.setAdapter((RecyclerView.Adapter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
