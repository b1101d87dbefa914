/*
 * Paged offer carousel. At construction, offers become carousel items in an infinite pager
 * adapter; a null list leaves the adapter empty. Each bind attaches that adapter, snapping,
 * spacing and the page indicator to the list. Two carousels are the same item when their offer
 * lists are equal.
 */
package app.cpa.ui

import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ItemCallbacks
import app.databinding2.PagerBaseBinding
import app.list.decor.CallbackSpacingDecoration
import app.listitem.InfinitePagerAdapter
import coroutines.DensityUtils
import easy.launcher.cpa.R
import easy.launcher.cpa.data.api.model.CpaOffer
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class CpaOfferCarousel(
    val offers: List<CpaOffer>? = null,
    callbacks: ItemCallbacks? = null,
) : LayoutItem, ItemSupportChecker, BindingConsumer<PagerBaseBinding> {

    private val layoutRes = R.layout.cpa_layout_carousel

    /**
     * One snap helper per carousel; it is attached only on the bind that first sets up a given
     * list.
     */
    val snapHelper = PagerSnapHelper()
    val adapter = InfinitePagerAdapter(callbacks).apply {
        offers?.let { list ->
            updateItems(list.map { offer ->
                CpaOfferCarouselItem(offer)
            })
        }
    }

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? CpaOfferCarousel)?.offers == offers
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutRes == newItem.layoutId
    }

    override fun bindHolder(holder: ItemViewHolder<PagerBaseBinding>) = holder.binding.run {
        // An empty decoration list marks a list that is not yet set up, so snapping and the 4dp
        // spacing are not added twice on rebind.
        if (recyclerView.itemDecorationCount == 0) {

            snapHelper.attachToRecyclerView(recyclerView)

            recyclerView.addItemDecoration(
                CallbackSpacingDecoration(DensityUtils.dpToPx(4), 0)
            )
        }

        recyclerView.adapter = adapter
        // Jumps to position 1073741823 (Int.MAX_VALUE / 2), the middle of the Int range, before
        // the indicator is attached.
        recyclerView.layoutManager?.scrollToPosition(Int.MAX_VALUE / 2)
        pagerIndicator.attachToPager(recyclerView, RecyclerViewAttacher())
    }

    override val layoutId: Int
        get() = layoutRes
}
