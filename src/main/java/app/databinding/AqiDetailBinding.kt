/*
 * Binds one nullable AirPollutionItem to an air quality card: a title for its aqi level, eight
 * pollutant text views and five level cards, each of which opens a help dialog for its level when
 * tapped. setVariable stores the item and sets dirty bit 0x1, and invalidateAll, called from init,
 * sets 0x2 for a full rebind. executeBindings takes and clears the bits under a lock, reads every
 * value from the item into locals, then writes all views in one pass. Five IndexedClickListener
 * instances, built with ids 1 to 5, lead taps to onItemClick, which picks the level from that id.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.click.IndexedClickListener
import app.weather.items.AirPollutionItem
import com.google.android.material.card.MaterialCardView

/**
 * The eight TextViews in slots 7 to 14 are passed in the order shown, not in slot order, so the
 * superclass parameter order decides which slot backs which pollutant view.
 */
class AqiDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : BaseCardBinding(
    bindingComponent,
    root,
    bindings[7] as TextView,
    bindings[11] as TextView,
    bindings[8] as TextView,
    bindings[12] as TextView,
    bindings[9] as TextView,
    bindings[14] as TextView,
    bindings[10] as TextView,
    bindings[13] as TextView),
IndexedClickListener.ClickCallback {

    /**
     * mapBindings fills 28 slots; slots 15 to 27 hold the views found by id through sViewsWithIds,
     * and the lower slots hold the views used here and in the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only variable id 12 is taken. The new item replaces any earlier one, and the views change
     * only on the next executeBindings, not here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (12 == variableId) {
            item = variable as AirPollutionItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(12)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * sourceId values 1 to 5 match the ids given to the listeners of cardLevel1 to cardLevel5, so
     * tapping card n opens the dialog for level n. Only the item's presence is checked, not its
     * fields; while item is null, and for any other id, the tap does nothing.
     */
    override fun onItemClick(sourceId: Int, callbackArg_0: View) {
        val jItem = item
        val jRoot: View = root
        when(sourceId) {
            1 -> {
                // item != null
                val jItemJavaLangObjectNull = (jItem != null)
                if (jItemJavaLangObjectNull) {
                    val jRootContext = jRoot.context
                    AirPollutionItem.showAqiDialog(1, jRootContext)
                }
            }
            2 -> {
                // item != null
                val jItemJavaLangObjectNull1 = (jItem != null)
                if (jItemJavaLangObjectNull1) {
                    val jRootContext1 = jRoot.context
                    AirPollutionItem.showAqiDialog(2, jRootContext1)
                }
            }
            3 -> {
                // item != null
                val jItemJavaLangObjectNull2 = (jItem != null)
                if (jItemJavaLangObjectNull2) {
                    val jRootContext2 = jRoot.context
                    AirPollutionItem.showAqiDialog(3, jRootContext2)
                }
            }
            4 -> {
                // item != null
                val jItemJavaLangObjectNull3 = (jItem != null)
                if (jItemJavaLangObjectNull3) {
                    val jRootContext3 = jRoot.context
                    AirPollutionItem.showAqiDialog(4, jRootContext3)
                }
            }
            5 -> {
                // item != null
                val jItemJavaLangObjectNull4 = (jItem != null)
                if (jItemJavaLangObjectNull4) {
                    val jRootContext4 = jRoot.context
                    AirPollutionItem.showAqiDialog(5, jRootContext4)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val jItem: AirPollutionItem? = item
        val jRoot: View = root
        var jItemAqi: Int? = null
        var jRootContextGetStringJItemGetAqi: String? = null
        var jItemGetPm25: String? = null
        var jItemGetNo2: String? = null
        var jItemGetCo: String? = null
        var jItemGetPm10: String? = null
        var jItemGetNo: String? = null
        var jItemGetNh3: String? = null
        var jItemGetSo2: String? = null
        var jItemGetO3: String? = null
        var jItemJavaLangObjectNullItemAqi2 = false
        var jItemJavaLangObjectNullItemAqi5 = false
        var jItemJavaLangObjectNullItemAqi3 = false
        var jItemJavaLangObjectNullItemAqi4 = false
        var jItemJavaLangObjectNullItemAqi1 = false
        // Mask 0x3 means a new item or a full rebind. With a null item every text local stays
        // null, so all pollutant views and the title are cleared.
        if (dirtyFlags and 0x3L != 0L) {
            // item != null
            if (jItem != null) {
                jItemAqi = jItem.aqi
                val jRootContext = jRoot.context
                // only levels 1 to 5 have a title string
                if (jItemAqi != null && jItemAqi in 1..5) {
                    // The resource name is built from the level, so aqi 3 looks up aqi_3_title.
                    // The strings aqi_1_title to aqi_5_title must exist in the app package,
                    // because getIdentifier gives 0 for a missing name and getString then throws.
                    jRootContextGetStringJItemGetAqi = jRootContext.getString(jRootContext.resources.getIdentifier("aqi_" + jItemAqi + "_title", "string", jRootContext.packageName))
                } else {
                    // A null aqi, or one outside 1 to 5, shows a dash; a null item leaves the
                    // title null instead.
                    jRootContextGetStringJItemGetAqi = "-"
                }
                jItemGetPm25 = jItem.pm25
                jItemGetNo2 = jItem.no2
                jItemGetCo = jItem.co
                jItemGetPm10 = jItem.pm10
                jItemGetNo = jItem.no
                jItemGetNh3 = jItem.nh3
                jItemGetSo2 = jItem.so2
                jItemGetO3 = jItem.o3
            }

            // safeUnbox turns a null aqi into 0, which matches no level, so with no item or no aqi
            // every flag below is false.
            val safeUnboxJItemAqi = ViewDataBinding.safeUnbox(jItemAqi)
            // The local names don't follow the values they test; the card writes below pair each
            // card with the flag for its own level, for example cardLevel2 with aqi == 2.
            jItemJavaLangObjectNullItemAqi2 = (safeUnboxJItemAqi == 3)
            jItemJavaLangObjectNullItemAqi5 = (safeUnboxJItemAqi == 5)
            jItemJavaLangObjectNullItemAqi3 = (safeUnboxJItemAqi == 2)
            jItemJavaLangObjectNullItemAqi4 = (safeUnboxJItemAqi == 4)
            jItemJavaLangObjectNullItemAqi1 = (safeUnboxJItemAqi == 1)
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.coText, jItemGetCo)
            // For aqi 1 to 5 exactly one card becomes checkable, for example aqi 4 sets only
            // cardLevel4; any other value leaves all five non-checkable.
            this.cardLevel1.isCheckable = jItemJavaLangObjectNullItemAqi1
            this.cardLevel2.isCheckable = jItemJavaLangObjectNullItemAqi3
            this.cardLevel3.isCheckable = jItemJavaLangObjectNullItemAqi2
            this.cardLevel4.isCheckable = jItemJavaLangObjectNullItemAqi4
            this.cardLevel5.isCheckable = jItemJavaLangObjectNullItemAqi5
            TextViewBindingAdapter.setText(this.titleText, jRootContextGetStringJItemGetAqi)
            TextViewBindingAdapter.setText(this.nh3Text, jItemGetNh3)
            TextViewBindingAdapter.setText(this.noText, jItemGetNo)
            TextViewBindingAdapter.setText(this.no2Text, jItemGetNo2)
            TextViewBindingAdapter.setText(this.o3Text, jItemGetO3)
            TextViewBindingAdapter.setText(this.pm10Text, jItemGetPm10)
            TextViewBindingAdapter.setText(this.pm25Text, jItemGetPm25)
            TextViewBindingAdapter.setText(this.so2Text, jItemGetSo2)
        }
        // The five listeners are fixed objects, so they are attached only on a full rebind.
        if (dirtyFlags and 0x2L != 0L) {
            this.cardLevel1.setOnClickListener(mCallback1)
            this.cardLevel2.setOnClickListener(mCallback2)
            this.cardLevel3.setOnClickListener(mCallback3)
            this.cardLevel4.setOnClickListener(mCallback4)
            this.cardLevel5.setOnClickListener(mCallback5)
        }
    }

    // dirty flag
    var mDirtyFlags: Long = -0x1L
    val cardLevel1: MaterialCardView
    val cardLevel2: MaterialCardView
    val cardLevel3: MaterialCardView
    val cardLevel4: MaterialCardView
    val cardLevel5: MaterialCardView
    val titleText: TextView
    val mCallback2: IndexedClickListener?
    val mCallback4: IndexedClickListener?
    val mCallback3: IndexedClickListener?
    val mCallback5: IndexedClickListener?
    val mCallback1: IndexedClickListener?

    companion object {
        // Maps view ids to binding slots 15 to 27 for mapBindings; this class keeps no fields for
        // these views.
        val sViewsWithIds: SparseIntArray? =
                SparseIntArray()

        init {
            sViewsWithIds!!.put(easy.launcher.R.id.help_aqi1, 15)
            sViewsWithIds.put(easy.launcher.R.id.help_aqi2, 16)
            sViewsWithIds.put(easy.launcher.R.id.help_aqi3, 17)
            sViewsWithIds.put(easy.launcher.R.id.help_aqi4, 18)
            sViewsWithIds.put(easy.launcher.R.id.help_aqi5, 19)
            sViewsWithIds.put(easy.launcher.R.id.eq_cources, 20)
            sViewsWithIds.put(easy.launcher.R.id.level1, 21)
            sViewsWithIds.put(easy.launcher.R.id.level2, 22)
            sViewsWithIds.put(easy.launcher.R.id.level3, 23)
            sViewsWithIds.put(easy.launcher.R.id.level4, 24)
            sViewsWithIds.put(easy.launcher.R.id.level5, 25)
            sViewsWithIds.put(easy.launcher.R.id.title_credits, 26)
            sViewsWithIds.put(easy.launcher.R.id.level0, 27)
        }
    }

    /**
     * coText and the other pollutant views belong to the superclass and were already set from the
     * slots passed to its constructor, so only their tags are cleared here. setRootTag links the
     * root to this binding, and invalidateAll runs last so the first rebind covers every view and
     * listener.
     */
    init {
        this.coText.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.cardLevel1 = bindings[1] as MaterialCardView
        this.cardLevel1.tag = null
        this.cardLevel2 = bindings[2] as MaterialCardView
        this.cardLevel2.tag = null
        this.cardLevel3 = bindings[3] as MaterialCardView
        this.cardLevel3.tag = null
        this.cardLevel4 = bindings[4] as MaterialCardView
        this.cardLevel4.tag = null
        this.cardLevel5 = bindings[5] as MaterialCardView
        this.cardLevel5.tag = null
        this.titleText = bindings[6] as TextView
        this.titleText.tag = null
        this.nh3Text.tag = null
        this.noText.tag = null
        this.no2Text.tag = null
        this.o3Text.tag = null
        this.pm10Text.tag = null
        this.pm25Text.tag = null
        this.so2Text.tag = null
        setRootTag(root)
        // Each listener's id equals the number of the card it is attached to, which is the
        // sourceId that onItemClick switches on.
        mCallback2 = IndexedClickListener(this, 2)
        mCallback4 = IndexedClickListener(this, 4)
        mCallback3 = IndexedClickListener(this, 3)
        mCallback5 = IndexedClickListener(this, 5)
        mCallback1 = IndexedClickListener(this, 1)
        invalidateAll()
    }

}
