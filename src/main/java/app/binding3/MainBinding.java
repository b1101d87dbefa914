/*
 * Abstract base for the main screen: holds the DrawerLayout, a navigation drawer, two
 * RecyclerViews, a progress bar, empty text, a navigation item view and the toolbar found in the
 * layout. The two adapter variables are set through the abstract setters, and MainBindingImpl
 * pushes categoryAdapter into menuList and articleAdapter into articleList.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import easy.launcher.news.ui.widget.EetNavigationItemView;

public abstract class MainBinding extends ViewDataBinding {

	/**
	 * Read by the binding pass for menuList. Set it through setCategoryAdapter, not directly, or
	 * no dirty bit is raised and the list keeps its old adapter.
	 */
	@Bindable
	public RecyclerView.Adapter categoryAdapter;

	/**
	 * Same rule: assign via setArticleAdapter so articleList is refreshed.
	 */
	@Bindable
	public RecyclerView.Adapter articleAdapter;

	@NonNull
	public final LinearLayout navigationDrawer;

	@NonNull
	public final RecyclerView articleList;

	@NonNull
	public final DrawerLayout drawerLayout;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final RecyclerView menuList;

	@NonNull
	public final ProgressBar progressBar;

	/**
	 * Exposed as found in the layout; no dirty bit drives any update to it.
	 */
	@NonNull
	public final EetNavigationItemView navigationItem;

	@NonNull
	public final MaterialToolbar toolbar;

	public MainBinding(Object component, View root, DrawerLayout drawerLayout, TextView emptyText, EetNavigationItemView navigationItem, RecyclerView menuList, LinearLayout navigationDrawer, ProgressBar progressBar, RecyclerView articleList, MaterialToolbar toolbar) {
		super(component, root, 0);
		this.drawerLayout = drawerLayout;
		this.emptyText = emptyText;
		this.navigationItem = navigationItem;
		this.menuList = menuList;
		this.navigationDrawer = navigationDrawer;
		this.progressBar = progressBar;
		this.articleList = articleList;
		this.toolbar = toolbar;
	}

	/**
	 * Implementations must mark the binding dirty so the next pass hands the adapter, possibly
	 * null, to articleList.
	 */
	public abstract void setArticleAdapter(@Nullable RecyclerView.Adapter articleAdapter);

	/**
	 * Same contract for categoryAdapter and menuList.
	 */
	public abstract void setCategoryAdapter(@Nullable RecyclerView.Adapter categoryAdapter);
}
