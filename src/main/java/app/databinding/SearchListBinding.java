/*
 * Declares a search screen layout: a SearchBar with its SearchView, a results list, a suggestions
 * list and a SwipeRefreshLayout. It also holds three bindable values, a results adapter, a
 * suggestions adapter and a WeatherMainViewModel. A subclass implements the three setters that
 * apply them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import easy.launcher.weather.WeatherMainViewModel;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

public abstract class SearchListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Read back through getResultsAdapter. Each adapter has a getter but the view model has none,
     * so mViewModel is read from the field itself.
     */
    @Bindable
    public RecyclerView.Adapter mResultsAdapter;

    @Bindable
    public RecyclerView.Adapter mSuggestionsAdapter;

    @Bindable
    public WeatherMainViewModel mViewModel;

    /**
     * Takes the root layout first among the views though it is declared after resultsList, so a
     * subclass must pass them in this parameter order; 0 observed fields are reserved.
     */
    public SearchListBinding(Object _bindingComponent, View _root, CoordinatorLayout rootLayout, RecyclerView resultsList, SearchBar searchBar, SearchView searchView, RecyclerView suggestionsList, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.resultsList = resultsList;
        this.searchBar = searchBar;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.suggestionsList = suggestionsList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setResultsAdapter(@Nullable RecyclerView.Adapter resultsAdapter);

    @Nullable
    public RecyclerView.Adapter getResultsAdapter() {
        return mResultsAdapter;
    }

    public abstract void setSuggestionsAdapter(@Nullable RecyclerView.Adapter suggestionsAdapter);

    @Nullable
    public RecyclerView.Adapter getSuggestionsAdapter() {
        return mSuggestionsAdapter;
    }

    public abstract void setViewModel(@Nullable WeatherMainViewModel viewModel);

}
