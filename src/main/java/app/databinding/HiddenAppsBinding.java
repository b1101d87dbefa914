/*
 * Abstract base for the hidden-apps screen. It keeps four views passed in by a subclass and
 * declares two bindable variables, an activity and a RecyclerView adapter. Subclasses implement
 * both setters.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HiddenAppsBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    // variables
    @Bindable
    public easy.launcher.allapps.hiddenapps.HiddenAppsActivity mActivity;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public HiddenAppsBinding(Object _bindingComponent, android.view.View _root
        , android.widget.LinearLayout container, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.appbar.MaterialToolbar toolbar) {
        // Passing 0 as the third argument tells the base class there are no observable fields to
        // track.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    /**
     * Returns the stored field directly, so the result is null until an activity has been stored.
     */
    @Nullable
    public easy.launcher.allapps.hiddenapps.HiddenAppsActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable easy.launcher.allapps.hiddenapps.HiddenAppsActivity Activity);
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);

}
