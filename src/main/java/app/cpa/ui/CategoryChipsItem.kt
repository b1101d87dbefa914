/*
 * Row of category chips that is rebuilt on every bind from the sample list. The chip for the
 * first-page sample starts checked. Later check changes go to the listener along with the chip,
 * its category and its index. Two rows are the same item when their chip lists are equal, and the
 * same type when both use the chips-row layout.
 */
package app.cpa.ui

import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.databinding2.ChipBinding
import app.databinding2.ChipGroupBinding
import com.google.android.material.chip.Chip
import easy.launcher.cpa.data.api.model.CpaCategory
import easy.launcher.cpa.R
import easy.launcher.cpa.ui.fragment.explore.ExploreUiState
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class CategoryChipsItem(
    val chips: List<ExploreUiState.ExploreSample>? = null,
    private val listener: ListHandler? = null
) : LayoutItem, ItemSupportChecker, BindingConsumer<ChipGroupBinding> {

    private val layoutRes = R.layout.cpa_layout_explore_chips_row

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? CategoryChipsItem)?.chips == chips
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutRes == newItem.layoutId
    }

    override fun bindHolder(holder: ItemViewHolder<ChipGroupBinding>) = holder.binding.run {
        // Clearing first stops a recycled holder from piling new chips onto old ones.
        chipGroup.removeAllViews()
        val inflater = LayoutInflater.from(holder.itemView.context)
        chips?.forEach { sample ->
            val category = sample.category
            val chipBinding = DataBindingUtil.inflate<ChipBinding>(
                inflater,
                R.layout.cpa_layout_explore_chips_row_item,
                chipGroup,
                false
            )
            // A generated id lets check() and findViewById find this chip later.
            chipBinding.chip.id = ViewCompat.generateViewId()
            // Stores the category on the chip so the listener can read it back through the tag.
            chipBinding.chip.tag = category
            // Two category names get display labels, e.g. "Game" shows as Popular Games; any other
            // name is shown as is.
            chipBinding.chip.text = when (category.name) {
                "App" -> "Popular Apps"
                "Game" -> "Popular Games"
                else -> category.name
            }
            chipGroup.addView(chipBinding.root)

            if (sample.firstPage) {
                // Removing the listener first keeps this programmatic check from calling
                // onCategorySelected during bind; the listener is set again after the loop.
                chipGroup.setOnCheckedStateChangeListener(null)
                chipGroup.check(chipBinding.chip.id)
            }
        }
        // Installed only after every chip is added. It reads just the first checked id.
        chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val chip = group.findViewById<Chip>(checkedIds.first())
            listener?.onCategorySelected(chip, chip.tag as CpaCategory, group.indexOfChild(chip))
        }
    }

    override val layoutId: Int get() = layoutRes
}
