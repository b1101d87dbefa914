/*
 * Binds the hidden-apps screen: a coordinator root holding a list, a floating action button, a
 * plain button, an app bar, a toolbar and an ad container. An activity and a list adapter arrive
 * through setActivity and setAdapter, and each marks a dirty bit. executeBindings then puts the
 * adapter on the list and, on a full invalidate, attaches click handlers to both buttons. Clicks
 * return through onItemClick, which forwards them to the activity that is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import easy.launcher.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import easy.launcher.allapps.hiddenapps.HiddenAppsActivity;
import app.click.IndexedClickListener;

public final class HiddenAppsBinding2 extends HiddenAppsBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        // Views with an id but no binding expression get fixed slots in the mapped array: app bar
        // 4, toolbar 5, ad container 6.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appbar, 4);
        sViewIds.put(com.ralvolia.core.ads.R.id.toolbar, 5);
        sViewIds.put(R.id.ad_container, 6);
    }

    @Nullable
    public final IndexedClickListener buttonClickHandler;

    @NonNull
    public final MaterialButton button;

    @Nullable
    public final IndexedClickListener fabClickHandler;
    /**
     * Dirty bits are 1 adapter, 2 activity and 4 full invalidate, guarded by the lock on this
     * binding.
     */
    public long mDirtyFlags;

    public HiddenAppsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 list, 2 floating button, 3 plain button, then the three ids
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private HiddenAppsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the ad container, floating button, list and toolbar; the app bar
        // in slot 4 is not kept.
        super(bindingComponent, root, (LinearLayout) bindings[6], (ExtendedFloatingActionButton) bindings[2], (RecyclerView) bindings[1], (MaterialToolbar) bindings[5]);
        this.mDirtyFlags = -1L;

        this.fab.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);

        this.button = (MaterialButton) bindings[3];
        this.button.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        this.buttonClickHandler = new IndexedClickListener(this, 2);
        this.fabClickHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Ids 1 and 2 both call onHideAppsClicked, so the floating button and the plain button act
        // alike. With no activity set, the click is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                HiddenAppsActivity activity = this.mActivity;
                if (activity != null) {
                    activity.onHideAppsClicked(view);
                }
            }
        } else {
            HiddenAppsActivity activity2 = this.mActivity;
            if (activity2 != null) {
                activity2.onHideAppsClicked(view);
            }
        }
    }

    @Override
    public final void setActivity(@Nullable HiddenAppsActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // executeBindings never reads bit 2, so this call triggers a pass that changes no
            // view. The new activity is used from the next click on.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecyclerView.Adapter adapter = this.mAdapter;
        // For example, setAdapter alone leaves the bits at 1. 1 & 4 is 0, so the listeners stay as
        // they are, while 5 & 1 is non-zero, so the list gets the adapter.
        if ((dirtyFlags & 4) != 0) {
            this.fab.setOnClickListener(this.fabClickHandler);
            this.button.setOnClickListener(this.buttonClickHandler);
        }
        if ((5 & dirtyFlags) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending bits, but mask 5 in executeBindings includes 4, so the
            // adapter is still applied along with the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 maps to setAdapter and id 1 to setActivity, matching the ids each setter reports
        // through notifyPropertyChanged. Other ids return false.
        if (2 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
            return true;
        } else if (1 != variableId) {
            return false;
        } else {
            setActivity((HiddenAppsActivity) variable);
            return true;
        }
    }
}
