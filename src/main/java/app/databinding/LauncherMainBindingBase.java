/*
 * Declares the launcher home screen's parts and a bindable activity starter. The parts are the
 * all-apps container, a nested drag-layer binding, the search bar, the workspace pager with its
 * page indicator, the workspace and two frame layouts. The concrete binding implements setState so
 * it can mark its own dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.actions.ActivityStarter;
import easy.launcher.allapps.view.AllAppsContainerView;
import easy.launcher.widget.LauncherPageIndicator;
import easy.launcher.widget.LauncherSearchBar;
import easy.launcher.workspace.Workspace;
import easy.launcher.workspace.WorkspaceViewPager;

public abstract class LauncherMainBindingBase extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final AllAppsContainerView allApps;

  /**
   * Unlike the other fields, this is a child binding rather than a view, so its own variables and
   * rebinds go through that object.
   */
  @NonNull
  public final WidgetHomeBinding dragLayer;

  @NonNull
  public final LauncherSearchBar searchBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WorkspaceViewPager pager;

  @NonNull
  public final LauncherPageIndicator pageIndicator;

  @NonNull
  public final Workspace workspace;

  @NonNull
  public final FrameLayout overlay;

  @Bindable
  public ActivityStarter state;

  public LauncherMainBindingBase(Object _bindingComponent, View _root,
      AllAppsContainerView allApps, WidgetHomeBinding dragLayer, LauncherSearchBar searchBar,
      FrameLayout container, WorkspaceViewPager pager, LauncherPageIndicator pageIndicator,
      Workspace workspace, FrameLayout overlay) {
    // The 1 reserves one local field slot in ViewDataBinding for an observed object, where the
    // other base classes here pass 0.
    super(_bindingComponent, _root, 1);
    this.allApps = allApps;
    this.dragLayer = dragLayer;
    this.searchBar = searchBar;
    this.container = container;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
    this.workspace = workspace;
    this.overlay = overlay;
  }

  public abstract void setState(@Nullable ActivityStarter state);
}
