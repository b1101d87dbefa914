/*
 * Concrete GeneratedModel for NativeAdModel. It supplies the layout, holder creation, chainable
 * setters, controller registration, and the equality and hashing Epoxy uses to diff models. Each
 * setter calls onMutation() before writing, so Epoxy can reject changes made after the model was
 * added, and handlePreBind and handlePostBind repeat that check around bind. unbind empties the ad
 * frame that bind fills, so a recycled holder never shows two ads.
 */
package app.cards

import easy.launcher.R
import android.annotation.SuppressLint
import android.view.ViewParent
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import logging.Logger

@SuppressLint("NonConstantResourceId")
class NativeAdModelWithHolder : NativeAdModel(), GeneratedModel<NativeAdModel.NativeAdHolder?> {
    @LayoutRes
    override fun getDefaultLayout(): Int {
        return R.layout.widget_card_native_ad
    }

    override fun unbind(holder: NativeAdHolder) {
        super.unbind(holder)
        Logger.log("unbind: ")
        // This pairs with bind's addView. Without it, the next bind on this holder would add a
        // second ad view next to the old one.
        holder.adFrame.removeAllViews()

    }

    override fun createNewHolder(parent: ViewParent): NativeAdHolder {
        return NativeAdHolder()
    }

    override fun handlePostBind(holder: NativeAdHolder?, position: Int) {
        // Runs after bind. It compares the model's hash code with the one recorded when the model
        // was added, and throws with this message and the position if they differ.
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.",
            position
        )
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: NativeAdHolder?, position: Int) {
        // Runs before bind and performs the same comparison, catching changes made between adding
        // the model to the controller and binding it.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Setter names differ from the fields they write: adPosition sets index, adCallbacks sets
     * adViewProvider and adPlacement sets sectionName. Each setter returns this, so calls can be
     * chained.
     */
    fun adPosition(index: Int) = apply { onMutation(); this.index = index }

    fun adUnitId(adUnitId: String) = apply { onMutation(); this.adUnitId = adUnitId }

    fun adViewBinder(adViewBinder: MaxNativeAdViewBinder) = apply { onMutation(); this.adViewBinder = adViewBinder }

    fun adCallbacks(adViewProvider: AdViewProvider) = apply { onMutation(); this.adViewProvider = adViewProvider }

    fun adPlacement(sectionName: String) = apply { onMutation(); this.sectionName = sectionName }

    override fun addTo(controller: EpoxyController) {
        // super.addTo registers the model with the controller. addWithDebugValidation then records
        // the hash code that the pre-bind and post-bind checks compare against, and rejects a
        // model added twice.
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): NativeAdModelWithHolder {
        super.id(id)
        return this
    }

    /**
     * Two models are equal when the superclass says so and each of the four settings is either
     * null in both or non-null in both. The values themselves and index are never compared, so two
     * ads with different unit ids count as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is NativeAdModelWithHolder) {
            return false
        }
        if (!super.equals(o)) {
            return false
        }
        val that = o
        if (adUnitId == null) {
            if (that.adUnitId != null) {
                return false
            }
        } else if (that.adUnitId == null) {
            return false
        }
        if (adViewBinder == null) {
            if (that.adViewBinder != null) {
                return false
            }
        } else if (that.adViewBinder == null) {
            return false
        }
        if (adViewProvider == null) {
            if (that.adViewProvider != null) {
                return false
            }
        } else if (that.adViewProvider == null) {
            return false
        }
        return if (sectionName == null) {
            that.sectionName == null
        } else that.sectionName != null
    }

    override fun hashCode(): Int {
        // Mirrors equals. Each setting adds 1 if set and 0 if not, and the four zero terms only
        // multiply the running value by 31. With only adUnitId set, the last four steps add 1, 0,
        // 0, 0.
        var result = super.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + if (adUnitId != null) 1 else 0
        result = 31 * result + if (adViewBinder != null) 1 else 0
        result = 31 * result + if (adViewProvider != null) 1 else 0
        result = 31 * result + if (sectionName != null) 1 else 0
        return result
    }

    override fun toString(): String {
        // Prints every field, including index, which equals and hashCode leave out, followed by
        // the superclass's string.
        return ("NativeAdModelWithHolder_{" +
                "index=" + index +
                ", adUnitId=" + adUnitId +
                ", adViewBinder=" + adViewBinder +
                ", adViewProvider=" + adViewProvider +
                ", sectionName=" + sectionName +
                "}" + super.toString())
    }

    /**
     * This override and onVisibilityChanged below only forward to the superclass.
     */
    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: NativeAdHolder
    ) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleTop: Int,
        visibleBottom: Int,
        holder: NativeAdHolder
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            visibleTop,
            visibleBottom,
            holder
        )
    }
}
