/*
 * Binds an adapter into a list screen that also holds an ad view. setAdapter stores the adapter,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings installs
 * the current adapter when either bit is set. The ad view and app bar are only located in the
 * layout and are not bound to any data.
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

import com.ralvolia.core.ads.view.EetNativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import easy.launcher.news.R;
import easy.launcher.news.ui.widget.EmptyTextView;

public final class NewsListBindingImpl extends NewsListBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.progress_bar, 2);
        viewsWithIds.put(R.id.empty_text, 3);
        viewsWithIds.put(R.id.ad_view, 4);
        viewsWithIds.put(R.id.appbar, 5);
        viewsWithIds.put(R.id.toolbar, 6);
    }

    public NewsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, for the root, the RecyclerView and the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private NewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EmptyTextView) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1], (MaterialToolbar) bindings[6]);
        // Views bound by id that are not exposed as fields
        EetNativeAdView adView = (EetNativeAdView) bindings[4];
        AppBarLayout appBar = (AppBarLayout) bindings[5];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Only the tagged views need their tags cleared; views found by id carry none.
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only bit 0x2, which the 0x3 mask in executeBindings still covers.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 2 is the only variable this layout accepts, and it is routed through setAdapter; any
        // other id returns false.
        if (2 == variableId) {
            this.setAdapter((RecyclerView.Adapter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes are ignored.
        return false;
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property 2 is announced to observers before the rebind request.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits under one lock keeps an adapter set during this pass
            // marked for the next one.
            this.dirtyFlags = 0L;
        }
        RecyclerView.Adapter adapter = mAdapter;
        // Bit 0 marks a new adapter, bit 1 a full rebind
        if ((dirtyFlags & 0x3L) != 0L) {
            // A null adapter detaches any earlier one from the RecyclerView.
            this.recyclerView.setAdapter(adapter);
        }
    }
}
