/*
 * Binds a CpaOfferDetailsItem's content to three text views that show the rating, the install
 * bucket and the age rating. setVariable stores the item and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2 for a full rebind. executeBindings takes and clears those bits under a lock and
 * derives the display strings. It writes them to the views only when a bit in the 0x3 mask is set.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.cpa.ui.CpaOfferDetailsItem

class AppStatsBinding(bindingComponent: DataBindingComponent?, root: View) :
    ScreenBinding(bindingComponent, root) {
    val ratingText: TextView
    val installsText: TextView
    val contentRatingText: TextView
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true until the first
     * executeBindings.
     */
    var dirtyFlags = -1L

    init {
        // Four views are expected: index 0 is the root layout and indexes 1 to 3 are the text
        // views, and each tag is cleared once its view is found.
        val mapped = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
        val root_cast = mapped[0] as LinearLayout
        root_cast.tag = null
        ratingText = mapped[1] as TextView
        ratingText.tag = null
        installsText = mapped[2] as TextView
        installsText.tag = null
        contentRatingText = mapped[3] as TextView
        contentRatingText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return (dirtyFlags != 0L) }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * Only variable id 12 belongs to this layout; any other id returns false and leaves the state
     * unchanged.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            12 -> {
                viewModel = `object` as CpaOfferDetailsItem?
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                notifyPropertyChanged(12)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        val ratingTextText: String?
        val installsTextText: String?
        val contentRatingTextText: String?
        var dirtyFlags: Long
        // Flags are copied and cleared in one locked step, so bits that setVariable sets during
        // binding stay for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        if ((dirtyFlags and 0x3L) != 0L && viewModel != null) {
            val rating = viewModel.content.rating
            // Rounds to one decimal: for example, 4.46 becomes 44.6, rounds to 45 and shows as
            // 4.5.
            ratingTextText = (Math.round(rating * 10.0) / 10.0).toString()
            // Expects only digits once commas and a trailing plus are removed; for example,
            // "1,234,567+" parses to 1234567, which the buckets below turn into "1M+".
            val installCountLong =
                viewModel.content.installsText.replace(",", "").removeSuffix("+").toLong()
            // Rounds the install count down to a store-style bucket
            installsTextText = when {
                installCountLong >= 10_000_000_000 -> "10B+"
                installCountLong >= 5_000_000_000 -> "5B+"
                installCountLong >= 1_000_000_000 -> "1B+"
                installCountLong >= 500_000_000 -> "500M+"
                installCountLong >= 100_000_000 -> "100M+"
                installCountLong >= 50_000_000 -> "50M+"
                installCountLong >= 10_000_000 -> "10M+"
                installCountLong >= 5_000_000 -> "5M+"
                installCountLong >= 1_000_000 -> "1M+"
                installCountLong >= 500_000 -> "500K+"
                installCountLong >= 100_000 -> "100K+"
                installCountLong >= 50_000 -> "50K+"
                installCountLong >= 10_000 -> "10K+"
                installCountLong >= 5_000 -> "5K+"
                installCountLong >= 1_000 -> "1K+"
                installCountLong >= 500 -> "500+"
                installCountLong >= 100 -> "100+"
                installCountLong >= 50 -> "50+"
                installCountLong >= 10 -> "10+"
                installCountLong >= 5 -> "5+"
                else -> "1+"
            }
            val contentRating = viewModel.content.contentRating
            // Any content rating text not listed here, including different casing, falls to NR.
            contentRatingTextText = when (contentRating) {
                "Adults only 18+" -> "18+"
                "Mature 17+" -> "17+"
                "Everyone 10+" -> "10+"
                "Teen" -> "13+"
                "Everyone" -> "1+"
                else -> "NR"
            }
        } else {
            // With no item bound, the views are cleared to null text.
            ratingTextText = null
            installsTextText = null
            contentRatingTextText = null
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(ratingText, ratingTextText)
            TextViewBindingAdapter.setText(installsText, installsTextText)
            TextViewBindingAdapter.setText(contentRatingText, contentRatingTextText)
        }
    }
}
