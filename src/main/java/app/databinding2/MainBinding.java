/*
 * Binds the main screen layout, which carries no data values. The constructor locates six views by
 * id through sViewsWithIds and hands them to MainBaseBinding. A binding pass only clears the
 * single dirty bit that invalidateAll sets, so nothing in the views changes after construction.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import easy.launcher.cpa.R;

public final class MainBinding extends MainBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root CoordinatorLayout.
     */
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.appbar, 1);

        sViewsWithIds.put(R.id.collapsing_toolbar, 2);

        sViewsWithIds.put(R.id.hero_image, 3);

        sViewsWithIds.put(R.id.toolbar, 4);

        sViewsWithIds.put(R.id.fragment_container_view, 5);

        sViewsWithIds.put(R.id.bottom_nav, 6);

    }

    public long dirtyFlags = -1L;

    public MainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                       @NonNull View root) {

        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));

    }

    private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {

        // Slot order follows sViewsWithIds, not the constructor's parameter order; for example,
        // bottom_nav is slot 6 but the second view argument.
        super(bindingComponent, root

                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (androidx.fragment.app.FragmentContainerView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[4]);

        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override

    public void executeBindings() {

        // There are no bindings to apply; clearing the bit is what makes hasPendingBindings return
        // false.
        synchronized (this) {

            this.dirtyFlags = 0;

        }

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Bit 1 is the only bit this class uses.
            dirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Nothing is stored, and true is returned for any id and value.
        boolean variableSet = true;

        return variableSet;

    }

}
