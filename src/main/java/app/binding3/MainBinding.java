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

/**
 * Main screen binding with a drawer holding a menu list and a content list, each fed by a bindable
 * adapter. The view fields are fixed for the binding's life.
 */
public abstract class MainBinding extends ViewDataBinding {

	@Bindable
	public RecyclerView.Adapter menuAdapter;

	@Bindable
	public RecyclerView.Adapter contentAdapter;

	@NonNull
	public final LinearLayout contentContainer;

	@NonNull
	public final RecyclerView contentList;

	@NonNull
	public final DrawerLayout drawerLayout;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final RecyclerView menuList;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final EetNavigationItemView navigationItem;

	@NonNull
	public final MaterialToolbar toolbar;

	public MainBinding(Object component, View root, DrawerLayout drawerLayout, TextView emptyText, EetNavigationItemView navigationItem, RecyclerView menuList, LinearLayout contentContainer, ProgressBar progressBar, RecyclerView contentList, MaterialToolbar toolbar) {
		super(component, root, 0);
		this.drawerLayout = drawerLayout;
		this.emptyText = emptyText;
		this.navigationItem = navigationItem;
		this.menuList = menuList;
		this.contentContainer = contentContainer;
		this.progressBar = progressBar;
		this.contentList = contentList;
		this.toolbar = toolbar;
	}

	/**
	 * Implementations must mark the binding dirty so the next pass hands the adapter, possibly
	 * null, to contentList.
	 */
	public abstract void setContentAdapter(@Nullable RecyclerView.Adapter contentAdapter);

	/**
	 * Same contract for menuAdapter and menuList.
	 */
	public abstract void setMenuAdapter(@Nullable RecyclerView.Adapter menuAdapter);
}
