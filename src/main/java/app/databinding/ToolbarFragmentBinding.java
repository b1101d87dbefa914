/*
 * Gives typed access to four views of a toolbar screen and declares no bindable variables. A
 * subclass passes the views in constructor order. The 0 given to the base means no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Toolbar screen binding: app bar, toolbar, icon, and a FragmentContainerView exposed under the
 * name fragmentContainer.
 */
public abstract class ToolbarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout allAppsAppBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Argument order must match what the subclass passes; the final fields are set only here.
   */
  public ToolbarFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout allAppsAppBar, ImageView icon, MaterialToolbar toolbar,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, 0);
    this.allAppsAppBar = allAppsAppBar;
    this.icon = icon;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }
}
