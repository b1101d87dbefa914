/*
 * Binds a container and a RecyclerView from a layout that also holds a progress bar. setVariable
 * stores a click listener (bit 0x1) or an adapter (bit 0x2) and requests a rebind, while
 * invalidateAll replaces all flags with 0x4. executeBindings snapshots and clears the flags under
 * the lock, then applies only what changed: the click listener to the container, the adapter to
 * the RecyclerView, and 4dp spacing on a full invalidation. Clicks reach the stored listener
 * through a single reused OnClickListenerImpl wrapper.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class ProgressRecyclerBinding extends RecyclerSectionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created lazily on the first bind with a non-null listener and then kept, so later rebinds
     * only swap the wrapper's target.
     */
    public OnClickListenerImpl clickListenerImpl;
    public long mDirtyFlags = -1L;

    static {
        // Puts the progress bar into slot 3, which the private constructor reads itself instead of
        // passing it to the superclass.
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public ProgressRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the container and slot 1 the RecyclerView, in the superclass's parameter
        // order.
        super(bindingComponent, root,
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[1]);
        ProgressBar progressBar = (ProgressBar) bindings[3];
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // 18: click listener
        if (18 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        // 2: adapter
        else if (2 == variableId) {
            this.mAdapter = (RecyclerView.Adapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 alone still refreshes both variables, because executeBindings tests them with
            // masks 0x5 and 0x6, and both include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
        View.OnClickListener clickListener = mClickListener;
        RecyclerView.Adapter adapter = mAdapter;
        // Spacing depends only on density, so it is recomputed only on a full invalidation.
        long spacingDirty = dirtyFlags & 0x4L;
        OnClickListenerImpl clickListenerValue = null;
        float spacing = 0;

        if (spacingDirty != 0) {
            Resources resources = getRoot().getContext().getResources();
            DisplayMetrics displayMetrics;
            if (resources != null) {
                displayMetrics = resources.getDisplayMetrics();
            } else {
                displayMetrics = null;
            }
            if (displayMetrics != null) {
                spacing = displayMetrics.density;
            }
            // 4dp in pixels
            spacing *= 4.0F;
        }
        // Set when the listener changed (0x1) or everything was invalidated (0x4); for example,
        // flags 0x2 after a new adapter give 0x2 & 0x5 = 0, so the container's listener is left
        // alone.
        long clickListenerDirty = dirtyFlags & 0x5L;
        // With a null listener, clickListenerValue stays null and the container's click listener
        // is cleared below.
        if (clickListenerDirty != 0 && clickListener != null) {
            // reuse the wrapper instance between rebinds
            clickListenerValue = clickListenerImpl;
            if (clickListenerValue == null) {
                clickListenerValue = new OnClickListenerImpl();
                clickListenerImpl = clickListenerValue;
            }
            clickListenerValue.value = clickListener;
        }
        // Adapter bit 0x2 or full invalidation 0x4; flags 0x1 from a listener change give 0, so
        // the adapter is not reset.
        long adapterDirty = dirtyFlags & 0x6L;
        if (clickListenerDirty != 0) {
            this.container.setOnClickListener(clickListenerValue);
        }
        if (adapterDirty != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // With density 3.0 the spacing is 12px, passed as both spacing arguments.
        if (spacingDirty != 0) {
            RecyclerSpacingBindings.setRecyclerSpacing(this.recyclerView, spacing, spacing);
        }
    }

    /**
     * Stable wrapper that lets the container keep one listener object while the real listener
     * behind it changes.
     */
    public static final class OnClickListenerImpl implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public final void onClick(View view) {
            // Runs the hook first, then forwards the click to the current target.
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
            value.onClick(view);
        }
    }
}
