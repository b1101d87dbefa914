/*
 * Binds the launcher's main screen. It locates the workspace, search bar, page indicator and
 * container views, and embeds the binding of an included workspace layout as dragLayer. The state
 * variable is pushed into dragLayer as its view model. Invalidation, pending checks, the lifecycle
 * owner and each rebind pass are all forwarded to that child so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.R;

import app.actions.ActivityStarter;

public final class LauncherMainBinding extends LauncherMainBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: the view in slot 1 includes the launcher_workspace layout, whose
        // binding lands in slot 2 and is named by its layout resource id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"launcher_workspace"},
            new int[] {2},
            new int[] {2131624166});
        // Slots 3 to 10 are found by resource id. Each id's slot must match the cast the private
        // constructor applies to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428782, 3);
        sViewsWithIds.put(2131428748, 4);
        sViewsWithIds.put(2131428269, 5);
        sViewsWithIds.put(2131428369, 6);
        sViewsWithIds.put(2131428461, 7);
        sViewsWithIds.put(R.id.search_bar, 8);
        sViewsWithIds.put(2131428749, 9);
        sViewsWithIds.put(2131427492, 10);
    }

    public LauncherMainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LauncherMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (easy.launcher.allapps.view.AllAppsContainerView) bindings[10]
            , (app.databinding.WidgetHomeBinding) bindings[2]
            , (easy.launcher.widget.LauncherSearchBar) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (easy.launcher.workspace.WorkspaceViewPager) bindings[4]
            , (easy.launcher.widget.LauncherPageIndicator) bindings[9]
            , (easy.launcher.workspace.Workspace) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // these views are only type-checked, not kept
        easy.launcher.workspace.NegativeOne negativeOne = (easy.launcher.workspace.NegativeOne) bindings[5];
        easy.launcher.workspace.PositiveOne positiveOne = (easy.launcher.workspace.PositiveOne) bindings[6];
        // Makes this binding the container of dragLayer, whose pending bindings are then run from
        // executeBindings below.
        setContainedBinding(dragLayer);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.workspace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. dragLayer is invalidated as well, so its views
                // rebind in the same pass.
                mDirtyFlags = 0x4L;
        }
        dragLayer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here, because this binding's pass is
        // what runs it.
        if (dragLayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes through setState so that the dirty bit, the notification and the rebind
        // request stay in one place; any other id returns false.
        if (10 == variableId) {
            setState((ActivityStarter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable ActivityStarter State) {
        this.state = State;
        synchronized(this) {
            // Bit 0x2 marks state; the next pass hands the new state to dragLayer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is dragLayer. Only a change with fieldId 0 marks bit 0x1; any
                // other fieldId is ignored and returns false.
                return onChangeDragLayer((app.databinding.WidgetHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDragLayer(app.databinding.WidgetHomeBinding DragLayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityStarter state = this.state;

        // Mask 0x6 means state (0x2) or full rebind (0x4). A change flagged only as 0x1 from
        // dragLayer does not resend the view model, but the child's bindings still run below.
        // Example: setState(s) sets 0x2, 0x2 & 0x6 is nonzero, and s reaches
        // dragLayer.setViewModel.
        if ((dirtyFlags & 0x6L) != 0) {

            dragLayer.setViewModel(state);
        }
        // Runs dragLayer's own pending bindings after its view model has been set, so the child
        // binds against the new state.
        executeBindingsOn(dragLayer);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child gets the same lifecycle owner, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dragLayer.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dragLayer
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
