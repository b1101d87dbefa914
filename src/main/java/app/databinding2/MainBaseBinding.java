/*
 * Holds the main screen's views as final fields: the app bar, the collapsing toolbar with its hero
 * image and toolbar, the fragment container and the bottom navigation. A subclass finds these
 * views in the inflated layout and passes them to the constructor, and they are never reassigned.
 * The class declares no bindable values.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainBaseBinding extends ViewDataBinding {

    @NonNull

    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull

    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;

    @NonNull

    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    @NonNull

    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    @NonNull

    public final android.widget.ImageView heroImage;

    @NonNull

    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public MainBaseBinding(Object _bindingComponent,
                           View _root, com.google.android.material.appbar.AppBarLayout appBar,
                           com.google.android.material.bottomnavigation.BottomNavigationView bottomNav,
                           com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
                           androidx.fragment.app.FragmentContainerView fragmentContainer,
                           android.widget.ImageView heroImage,
                           com.google.android.material.appbar.MaterialToolbar toolbar) {

        // The final 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);

        this.appBar = appBar;

        this.bottomNav = bottomNav;

        this.collapsingToolbar = collapsingToolbar;

        this.fragmentContainer = fragmentContainer;

        this.heroImage = heroImage;

        this.toolbar = toolbar;

    }

}
