/*
 * Abstract base for a tabbed screen. It keeps a TabLayout, a toolbar and a ViewPager2 passed in by
 * a subclass, plus a bindable adapter whose setter a subclass provides.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public TabsBinding(Object _bindingComponent, android.view.View _root
        , com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.viewpager2.widget.ViewPager2 viewPager) {
        // Passing 0 local fields means this base tracks no observable values.
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    /**
     * The parameter is nullable, so implementations must accept null to clear the adapter.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);

}
