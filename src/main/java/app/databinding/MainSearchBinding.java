/*
 * Binds the main search screen. It maps the root, the results list, the suggestions list, the
 * search bar, the search view and the swipe-refresh layout into SearchListBinding, and pushes the
 * results and suggestions adapters into their lists. Each adapter setter stores the adapter, sets
 * its own dirty bit and schedules a rebind. As a result, executeBindings resets only the list
 * whose adapter changed, unless everything was invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import easy.launcher.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import easy.launcher.weather.WeatherMainViewModel;

public final class MainSearchBinding extends SearchListBinding {
    /**
     * Slots 3 to 6 are found by id. Slots 0 to 2 (the root, the results list and the suggestions
     * list) are not listed here and are still located by mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 results adapter, 0x2 suggestions adapter, 0x8 full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        MainSearchBinding.sViewsWithIds.put(R.id.appbar, 3);
        MainSearchBinding.sViewsWithIds.put(com.facebook.R.id.search_bar, 4);
        MainSearchBinding.sViewsWithIds.put(R.id.swipe_refresh, 5);
        MainSearchBinding.sViewsWithIds.put(R.id.search_panel, 6);
    }

    public MainSearchBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, MainSearchBinding.sViewsWithIds));
    }

    private MainSearchBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // The argument order differs from the slot order (0, 1, 4, 6, 2, 5) to match the
        // parameters of the SearchListBinding constructor; each index must keep pairing with its
        // parameter's type.
        super(dataBindingComponent, view, (CoordinatorLayout)mapBindings[0], (RecyclerView)mapBindings[1], (SearchBar)mapBindings[4], (SearchView)mapBindings[6], (RecyclerView)mapBindings[2], (SwipeRefreshLayout)mapBindings[5]);
        final AppBarLayout appbar = (AppBarLayout)mapBindings[3];
        super.rootLayout.setTag((Object)null);
        super.resultsList.setTag((Object)null);
        super.suggestionsList.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RecyclerView.Adapter resultsAdapter = super.mResultsAdapter;
        final RecyclerView.Adapter mSuggestionsAdapter = super.mSuggestionsAdapter;
        // 0x9 covers the results bit plus full invalidate, and 0xA the suggestions bit plus full
        // invalidate. For example, after only setSuggestionsAdapter the flags are 0x2, so only
        // suggestionsList gets a new adapter; after invalidateAll (0x8), both lists do.
        final long n = mDirtyFlags & 0xAL;
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            this.resultsList.setAdapter(resultsAdapter);
        }
        if (n != 0L) {
            this.suggestionsList.setAdapter(mSuggestionsAdapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit is set, and both adapter tests above include it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void setResultsAdapter(@Nullable final RecyclerView.Adapter mResultsAdapter) {
        super.mResultsAdapter = mResultsAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 2 is the same id that setVariable uses for the results adapter, so observers of that
        // property see the change.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setSuggestionsAdapter(@Nullable final RecyclerView.Adapter mSuggestionsAdapter) {
        super.mSuggestionsAdapter = mSuggestionsAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 23 likewise matches the setVariable id of the suggestions adapter.
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final WeatherMainViewModel viewModel) {
        super.mViewModel = viewModel;
    }

    /**
     * Returns true for ids 2, 23 and 26. The view model (26) is stored but drives no view, so it
     * requests no rebind.
     */
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        if (2 == n) {
            this.setResultsAdapter((RecyclerView.Adapter)o);
            return true;
        }
        if (23 == n) {
            this.setSuggestionsAdapter((RecyclerView.Adapter)o);
            return true;
        }
        boolean b = false;
        if (26 == n) {
            this.setViewModel((WeatherMainViewModel)o);
            b = true;
        }
        return b;
    }
}
