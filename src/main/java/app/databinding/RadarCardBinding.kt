/*
 * Binds a radar card from an IntentItem2. When the model is set, one of two remote images is
 * loaded into the icon, chosen by whether the context uses a light theme, and a click on the card
 * launches the model's intent. The click listener is an IndexedClickListener with this binding as
 * callback and index 1. It is attached only when bit 2 of variableToken, the invalidate-all bit,
 * is set, while setVariable sets bit 1.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.click.IndexedClickListener
import utils.ContextUtils
import app.weather.items.IntentItem2
import com.google.android.material.card.MaterialCardView
import com.safedk.android.utils.Logger

class RadarCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    contentView: View,
    snapshot: Array<Any?>
) : IconBinding(bindingComponent, contentView, snapshot[1] as ImageView), IndexedClickListener.ClickCallback {
    /**
     * Dirty flags under the object's lock. The initial -1 means the first pass sees both bits and
     * attaches the listener.
     */
    var variableToken: Long = -1L

    val cardView: MaterialCardView = snapshot[0] as MaterialCardView
    val clickListener: IndexedClickListener?

    constructor(bindingComponent: DataBindingComponent?, contentView: View) : this(
        bindingComponent,
        contentView,
        ViewDataBinding.mapBindings(bindingComponent, contentView, 2, null, null)
    )

    init {
        cardView.tag = null
        icon.tag = null
        setRootTag(contentView)
        // Built before invalidateAll, so it exists by the time executeBindings attaches it.
        clickListener = IndexedClickListener(this, 1)
        invalidateAll()
    }

    public override fun executeBindings() {
        val variableChanged = synchronized(this) {
            val flagsValue = variableToken
            variableToken = 0L
            flagsValue
        }
        val weatherCard = model
        val changed = variableChanged and 3L
        var imageUrl: String? = null
        // A null model leaves imageUrl null, and that null is still passed to the loader whenever
        // the flags are dirty.
        if (changed != 0L && weatherCard != null) {
            imageUrl = if (ContextUtils.isLightTheme(root.context)) {
                "https://cdn.example/radar-global-streets.png"
            } else {
                "https://cdn.example/radar-global-dark.png"
            }
        }
        // Tied to the invalidate-all bit rather than to model changes, so setVariable alone never
        // reattaches the listener.
        if ((variableChanged and 2L) != 0L) {
            cardView.setOnClickListener(clickListener)
        }
        if (changed != 0L) {
            // The three trailing nulls are passed as they stand to the loader.
            ImageBindingAdapters.loadRemoteImage(icon, imageUrl, null, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (variableToken == 0L) {
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Overwrites the flags with 2, which is enough to attach the listener and reload the image on
     * the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            variableToken = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(positionBase: Int, snapshot: Any?, currentChainPos: Int): Boolean {
        return false
    }

    /**
     * Only id 12 is accepted; on a match the model is stored, bit 1 is set and a rebind is
     * requested.
     */
    override fun setVariable(rangeSize: Int, value: Any?): Boolean {
        if (12 != rangeSize) {
            return false
        }
        model = value as IntentItem2?
        synchronized(this) {
            variableToken = variableToken or 1L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
        return true
    }

    /**
     * Reads the model at click time, so a later setVariable changes which intent launches. Both
     * parameters are ignored, and a null model does nothing.
     */
    override fun onItemClick(sourceView: Int, sourceItem: View) {
        val data = model
        if (data != null) {
            val viewContext = root.context
            safeStartActivity(viewContext, data.intent)
        }
    }

    companion object {
        // Logs the call and starts the activity, skipping a null intent.
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when nothing is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // startActivity throws if no activity matches the intent, and nothing here catches it.
            context.startActivity(intent)
        }
    }
}
