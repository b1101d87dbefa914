/*
 * Abstract base for a search list screen: holds the toolbar, progress bar, empty text,
 * RecyclerView and a search card from the layout, plus the adapter that SearchListBindingImpl
 * pushes into the RecyclerView.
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
import com.google.android.material.card.MaterialCardView;

import easy.launcher.news.ui.widget.EmptyTextView;

public abstract class SearchListBinding extends ViewDataBinding {

	/**
	 * Assign through setAdapter; writing the field directly sets no dirty bit, so recyclerView
	 * keeps its previous adapter.
	 */
	@Bindable
	public RecyclerView.Adapter adapter;

	@NonNull
	public final EmptyTextView emptyText;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final MaterialCardView searchCard;

	@NonNull
	public final MaterialToolbar toolbar;

	public SearchListBinding(Object component, View root, EmptyTextView emptyText, ProgressBar progressBar, RecyclerView recyclerView, MaterialCardView searchCard, MaterialToolbar toolbar) {
		super(component, root, 0);
		this.emptyText = emptyText;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.searchCard = searchCard;
		this.toolbar = toolbar;
	}

	/**
	 * Implementations store the adapter, possibly null, and schedule a pass that hands it to
	 * recyclerView.
	 */
	public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
