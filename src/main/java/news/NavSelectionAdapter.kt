package news

import app.binding.ListBindingAdapter

class NavSelectionAdapter(
        callbacks: ItemActions
) : ListBindingAdapter<NewsListItem>(callbacks) {

    var selectedPosition = 0
        private set

    /**
     * Rows that are not checkable (the divider) are skipped. Unchecks before checking, so selecting the current position again leaves it checked.
     */
    fun select(position: Int) {
        val prevPosition = selectedPosition
        selectedPosition = position
        (getItem(prevPosition) as? CheckableItem)?.setChecked(false)
        notifyItemChanged(prevPosition)
        (getItem(selectedPosition) as? CheckableItem)?.setChecked(true)
        notifyItemChanged(selectedPosition)
    }

}
