/*
 * The drawer row for the following feed, keeping a checked flag that reaches the row's navItem
 * view only when a holder is bound.
 */
package news

import app.binding3.NavigationItemBinding
import easy.launcher.news.R
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer

class NavFollowingItem : CheckableItem, BindingConsumer<NavigationItemBinding> {

    override val layoutId: Int
        get() = R.layout.activity_eet_news_item_nav_following

    private var checked = false

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun bindHolder(holder: ItemViewHolder<NavigationItemBinding>) {
        holder.binding.navItem.setChecked(checked)
    }

}
