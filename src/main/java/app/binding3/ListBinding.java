/*
 * Abstract base for a list screen: holds the toolbar, progress bar, empty text and RecyclerView
 * found in the layout, plus the adapter variable that ListBindingImpl pushes into the
 * RecyclerView.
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

public abstract class ListBinding extends ViewDataBinding {

	@Bindable
	public RecyclerView.Adapter adapter;

	@NonNull
	public final EmptyTextView emptyText;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final MaterialToolbar toolbar;

	public ListBinding(Object component, View root, EmptyTextView emptyText, ProgressBar progressBar, RecyclerView recyclerView, MaterialToolbar toolbar) {
		super(component, root, 0);
		this.emptyText = emptyText;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	/**
	 * Implementations store the adapter, possibly null, and mark the binding dirty so the next
	 * pass hands it to recyclerView.
	 */
	public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
