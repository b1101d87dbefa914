/*
 * A navigation drawer row for one news category that holds its own checked flag and copies it onto
 * the row's navItem view whenever a holder is bound. Changing the flag does not touch any view, so
 * the caller must have the row rebound before the change shows.
 */
package news

import android.graphics.drawable.Drawable
import app.binding3.DrawerItemBinding
import app.news.NewsCategoryEntity
import easy.launcher.news.R
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer

class NavCategoryItem(
        val category: NewsCategoryEntity,
        val icon: Drawable,
        val title: String
): CheckableItem, BindingConsumer<DrawerItemBinding> {

    override val layoutId: Int
        get() = R.layout.activity_eet_news_item_nav_news_category

    /**
     * Starts unchecked and survives view recycling because it lives in the item, not in the view.
     */
    private var checked = false

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun bindHolder(holder: ItemViewHolder<DrawerItemBinding>) {
        holder.binding.navItem.setChecked(checked)
    }

}
