/*
 * Defines list items that show a sponsored article in a small or large layout. Two items count as
 * the same entry when their articles are equal, whatever their size. Only layoutId decides whether
 * their views can be reused for each other. Binding only tags the item view.
 */
package easy.launcher.search

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.databinding.SearchResultBinding
import easy.launcher.R
import app.databinding.SearchResultBinding2
import easy.launcher.data.search.model.SponsoredContentArticle
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

abstract class SponsoredContentItem<VB : ViewDataBinding>(
  val article: SponsoredContentArticle,
  @LayoutRes override val layoutId: Int
) : LayoutItem, ItemSupportChecker, BindingConsumer<VB> {
  class SmallArticleItem(article: SponsoredContentArticle) : SponsoredContentItem<SearchResultBinding2>(article, R.layout.activity_search_article_small)
  class LargeArticleItem(article: SponsoredContentArticle) : SponsoredContentItem<SearchResultBinding>(article, R.layout.activity_search_article_large)

  override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
    /**
     * Relies on SponsoredContentArticle equality, and any other kind of item gives false through
     * the safe cast.
     */
    return (newItem as? SponsoredContentItem<*>)?.article == article
  }

  override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
    return layoutId == newItem.layoutId
  }

  override fun bindHolder(holder: ItemViewHolder<VB>) {
    // An item bound at position 3 is tagged spoco_article_3, and the tag is rewritten on each
    // rebind.
    holder.itemView.tag = "spoco_article_${holder.bindingAdapterPosition}"
  }
}
