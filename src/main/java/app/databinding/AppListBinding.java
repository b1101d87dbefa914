/*
 * Abstract binding for the all-apps page layout. It exposes the app list, the fast scroller with
 * its container and thumb, and a progress bar, and holds a bindable adapter that concrete
 * subclasses apply through setAdapter. inflate builds the matching concrete binding from the
 * layout resource using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrimex.indicatorfastscroll.FastScrollerThumbView;
import com.solrimex.indicatorfastscroll.FastScrollerView;

import easy.launcher.R;
import easy.launcher.allapps.view.AllAppsRecyclerView;

public abstract class AppListBinding extends ViewDataBinding {
    public static final int sNoFlags = 0;
    @NonNull
    public final AllAppsRecyclerView appsList;
    @NonNull
    public final FrameLayout launcherAppsFastScrollerContainer;
    @NonNull
    public final FastScrollerView launcherAppsFastScroller;
    @NonNull
    public final FastScrollerThumbView thumbView;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    
    /**
     * The parameter order differs from the field order: the bubble comes first and appsList
     * last. Callers must pass views in this order, since several are easy to mix up.
     */
    public AppListBinding(final Object o, final View view, final FastScrollerView launcherAppsFastScroller, final FrameLayout launcherAppsFastScrollerContainer, final FastScrollerThumbView thumbView, final ProgressBar progressBar, final AllAppsRecyclerView appsList) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, so the views change
        // only through explicit setters.
        super(o, view, 0);
        this.launcherAppsFastScrollerContainer = launcherAppsFastScrollerContainer;
        this.appsList = appsList;
        this.launcherAppsFastScroller = launcherAppsFastScroller;
        this.thumbView = thumbView;
        this.progressBar = progressBar;
    }
    
    public abstract void setAdapter(@Nullable final RecyclerView.Adapter p0);

    /**
     * This reads mAdapter directly, so it returns null until that field is assigned.
     */
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static AppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is added to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.all_apps_page_launcher_apps, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
