/*
 * Abstract base for a navigation row bound to a NavFollowingItem: holds the bindable item, actions
 * and position that NavigationItemBindingImpl hands to ItemActions on click, plus the row's
 * EetNavigationItemView.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import easy.launcher.news.ui.widget.EetNavigationItemView;
import news.ItemActions;
import news.NavFollowingItem;

public abstract class NavigationItemBinding extends ViewDataBinding {

	@Bindable
	public NavFollowingItem item;

	@Bindable
	public ItemActions actions;

	@Bindable
	public Integer position;

	@NonNull
	public final EetNavigationItemView navItem;

	public NavigationItemBinding(Object component, View root, EetNavigationItemView navItem) {
		super(component, root, 0);
		this.navItem = navItem;
	}
}
