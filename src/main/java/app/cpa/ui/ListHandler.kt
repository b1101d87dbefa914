package app.cpa.ui

import app.binding.ItemCallbacks
import com.google.android.material.chip.Chip
import easy.launcher.cpa.data.api.model.CpaCategory

/**
 * Receives the selection of a category chip in the offers lists.
 */
interface ListHandler : ItemCallbacks {

    fun onCategorySelected(v: Chip, category: CpaCategory, i: Int)
}
