/*
 * Binds the offer list screen. setOffer and setAdapter store their value, raise a dirty bit,
 * notify the property id and request a rebind, and setVariable routes the two ids to them.
 * executeBindings takes and clears the bits under the lock. It then sets the title from the
 * offer's app name and hands the adapter to the RecyclerView, each only when its own bit or the
 * full-refresh bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import easy.launcher.cpa.R;
import easy.launcher.cpa.data.api.model.CpaOffer;

public final class OfferListBindingImpl extends OfferListBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bits are 1 for the offer, 2 for the adapter and 4 for a full refresh. The constructor's
     * invalidateAll replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1;

    static {
        // These views are found by id into slots 3 to 5. Slots 0 to 2 are the tagged root, title
        // and RecyclerView, and only those three are cleared and rebound.
        viewIds.put(R.id.appbar, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.progress_bar, 5);
    }

    public OfferListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private OfferListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (AppBarLayout) objects[3], (CircularProgressIndicator) objects[5], (RecyclerView) objects[2], (MaterialToolbar) objects[4], (TextView) objects[1]);
        ((CoordinatorLayout) objects[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setOffer(@Nullable CpaOffer offer) {
        this.offer = offer;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // Property id 17 is the same id setVariable accepts for the offer, while the adapter uses
        // 2.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dif;
        synchronized (this) {
            dif = dirtyFlags;
            dirtyFlags = 0L;
        }

        String txt = null;

        CpaOffer offer = this.offer;
        RecyclerView.Adapter adapter = this.adapter;
        // Mask 5 means an offer change or a full refresh; mask 6 means an adapter change or a full
        // refresh. For example, a lone setAdapter leaves dif at 2, so 2 & 5 is 0 and the title is
        // untouched, while 2 & 6 sets the adapter.
        long dif2 = dif & 5L;
        // With no offer the text stays null, and the title is cleared.
        if (dif2 != 0L && offer != null) {
            txt = offer.getAppName();
        }

        if ((dif & 6L) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }

        if (dif2 != 0L) {
            TextViewBindingAdapter.setText(this.title, txt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int dif) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (17 == variableId) {
            this.setOffer((CpaOffer) variable);
        } else if (2 == variableId) {
            this.setAdapter((RecyclerView.Adapter) variable);
        } else {
            return false;
        }

        return true;
    }
}
