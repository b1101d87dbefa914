package news

import app.binding.ListBindingAdapter

class NavSelectionAdapter(
        callbacks: ItemActions
) : ListBindingAdapter<CheckableItem>(callbacks) {

    var selectedPosition = 0
        private set

    /**
     * Unchecks before checking, so selecting the current position again leaves it checked.
     */
    fun select(position: Int) {
        val prevPosition = selectedPosition
        selectedPosition = position
        getItem(prevPosition)?.setChecked(false)
        notifyItemChanged(prevPosition)
        getItem(selectedPosition)?.setChecked(true)
        notifyItemChanged(selectedPosition)
    }

}
