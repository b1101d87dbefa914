/*
 * Abstract binding base for a list screen with a toolbar, a progress bar, an empty-state text and
 * a RecyclerView. Its single bindable variable is the RecyclerView's adapter, which is set through
 * setAdapter.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import easy.launcher.news.ui.widget.EmptyTextView;

public abstract class NewsDetailListBinding extends ViewDataBinding {

    @Bindable
    public RecyclerView.Adapter mAdapter;
    @NonNull
    public final EmptyTextView emptyText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    public NewsDetailListBinding(Object _bindingComponent, View _root, EmptyTextView emptyText, ProgressBar progressBar, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The implementation shown stores the adapter, marks it dirty and schedules a rebind that
     * hands it to the RecyclerView.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
