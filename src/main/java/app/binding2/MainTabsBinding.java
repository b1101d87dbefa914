/*
 * Declares the binding base for the tabbed screen: a tab layout, an Epoxy recycler view and a
 * nested binding for an included empty-list layout.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final EmptyListBinding emptyList;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  public MainTabsBinding(Object _bindingComponent, View _root,
      EmptyListBinding emptyList, EpoxyRecyclerView recyclerView, TabLayout tabLayout) {
    // The count 1 reserves one observed local field, which the subclass uses to receive changes
    // from the nested emptyList binding.
    super(_bindingComponent, _root, 1);
    this.emptyList = emptyList;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }
}
