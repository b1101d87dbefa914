/*
 * Abstract binding base for a list screen with a toolbar, a progress bar, an empty-state text and
 * a RecyclerView. The RecyclerView's adapter is the only bindable variable and is set through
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

public abstract class NewsListBinding extends ViewDataBinding {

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

    public NewsListBinding(Object _bindingComponent, View _root, EmptyTextView emptyText, ProgressBar progressBar, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The implementation shown records the adapter and requests a rebind that passes it to the
     * RecyclerView.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
