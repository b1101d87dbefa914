/*
 * Abstract base for a drawer row: holds the bindable item, actions and position that
 * DrawerItemBindingImpl reads, plus the EetNavigationItemView it updates.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import easy.launcher.news.ui.widget.EetNavigationItemView;
import news.ItemActions;
import news.NavCategoryItem;

public abstract class DrawerItemBinding extends ViewDataBinding {

	@Bindable
	public NavCategoryItem item;

	@Bindable
	public ItemActions actions;

	/**
	 * May stay null; it is passed unchanged to ItemActions on click.
	 */
	@Bindable
	public Integer position;

	@NonNull
	public final EetNavigationItemView navItem;

	public DrawerItemBinding(Object component, View root, EetNavigationItemView navItem) {
		super(component, root, 0);
		this.navItem = navItem;
	}
}
