/*
 * Horizontal row of offers for one category. The offers are mapped to list items in an adapter
 * built once at construction. Binding sets up snapping and left spacing on the list. Two rows are
 * the same item only when both category and offers match.
 */
package app.cpa.ui

import app.binding.ListBindingAdapter
import app.cpa.category.TopLevelCategoryFragment
import app.databinding2.ProgressListBindingBase
import coroutines.DensityUtils
import easy.launcher.cpa.R
import easy.launcher.cpa.data.api.model.CpaOffer
import snap.ListSnapHelper
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class CpaCategoryItem(
    @JvmField val category: String,
    val offers: List<CpaOffer>,
    listener: TopLevelCategoryFragment
) : LayoutItem, ItemSupportChecker, BindingConsumer<ProgressListBindingBase> {

    private val layoutRes = R.layout.cpa_layout_cpa_category

    /**
     * Built eagerly, so each CpaCategoryItem owns one adapter holding one CpaOfferListItem per
     * offer.
     */
    @JvmField val adapter = ListBindingAdapter<LayoutItem>(listener).apply {
        updateItems(offers.map { CpaOfferListItem(it) })
    }

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem is CpaCategoryItem)
                && category == newItem.category
                && offers == newItem.offers
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutRes == newItem.layoutId
    }

    override fun bindHolder(holder: ItemViewHolder<ProgressListBindingBase>) = holder.binding.run {
        // The decoration count marks whether this recycled list was already set up, so the snap
        // helper and spacing are attached only once.
        if (listView.itemDecorationCount == 0) {
            ListSnapHelper().attachToRecyclerView(listView)
            // Gives each card an 8dp left gap, except the first, which HorizontalSpacingDecoration
            // skips.
            listView.addItemDecoration(
                HorizontalSpacingDecoration(
                    spacingLeft = DensityUtils.dpToPx(8)
                )
            )
        }
    }

    override val layoutId get() = layoutRes
}
