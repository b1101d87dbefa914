/*
 * Binds one weather list row from the ListItem held in weather. Its title and subtitle fill the
 * temperature and humidity texts. Its iconRes, tinted with the theme icon colour, goes to
 * windIcon, and getIcon supplies the drawable for conditionIcon. Row clicks call
 * onLocationSelected and conditionIcon clicks call onLocationDeleted on the WeatherListener in
 * summary, each passing the current weather. Dirty bit 1 marks a weather change, 2 a listener
 * change and 4 a full invalidation. executeBindings clears these bits under the lock and refreshes
 * the views only for bits 1 and 4.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.click.IndexedClickListener
import easy.launcher.weather.ListItem
import app.activity2.ThemeColors
import app.weather.items.WeatherListener

/**
 * A generated class extending [ViewDataBinding] gives access to the `variables`
 * and `viewId`s assigned in the inflated layout.
 */
class WeatherItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : WeatherBindingBase(
    bindingComponent, root, bindings[4] as ImageView, bindings[1] as ImageView,
    bindings[3] as TextView, bindings[2] as TextView
), IndexedClickListener.ClickCallback {

    /**
     * Starts at -1 and becomes 4 when the init block calls invalidateAll.
     */
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val conditionIconClickCallback: IndexedClickListener?

    @JvmField
    val rootClickCallback: IndexedClickListener?

    init {
        conditionIcon.tag = null
        windIcon.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        temperatureText.tag = null
        humidityText.tag = null
        setRootTag(root)
        // Index 2 identifies conditionIcon clicks and index 1 row clicks in onItemClick.
        conditionIconClickCallback = IndexedClickListener(this, 2)
        rootClickCallback = IndexedClickListener(this, 1)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    /**
     * summary and weather are read when the click happens, so a listener set after binding still
     * gets clicks; the weather passed on may be null.
     */
    override fun onItemClick(viewIndex: Int, view: View) {
        if (viewIndex != 1) {
            if (viewIndex == 2) {
                val listener = summary
                val localWeather = weather
                if (listener != null) {
                    listener.onLocationDeleted(localWeather)
                }
            }
        } else {
            val listener = summary
            val localWeather = weather
            if (listener != null) {
                listener.onLocationSelected(localWeather)
            }
        }
    }

    public override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val localWeather = weather
        // 5 is bit 1 plus bit 4, so a listener-only change (bit 2) leaves all views as they are.
        val weatherFlags = flags and 5L
        var temperature: String? = null
        var conditionDrawable: Drawable? = null
        var conditionVisibility = View.VISIBLE
        val humidity: String?
        val windDrawable: Drawable?
        val temperatureVisibility: Int
        if (weatherFlags != 0L) {
            val actionIcon: Drawable?
            var tintedIcon: Drawable? = null
            if (localWeather != null) {
                temperature = localWeather.title
                humidity = localWeather.subtitle
                val context = root.context
                // The item's iconRes is tinted with ThemeColors.iconTint for this context before
                // being shown in windIcon; if getDrawable returns null, windIcon is cleared.
                val drawable = ContextCompat.getDrawable(context, localWeather.iconRes)
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, ThemeColors.iconTint(context))
                    tintedIcon = drawable
                }
                actionIcon = localWeather.getIcon(root.context)
                windDrawable = tintedIcon
            } else {
                actionIcon = null
                windDrawable = null
                humidity = null
            }
            // A null title hides temperatureText with GONE, and a null getIcon result hides
            // conditionIcon, so the row collapses instead of leaving gaps. Example: a null weather
            // with bit 1 set gives a null temperature and a null actionIcon, so both views become
            // GONE and the humidity text is cleared.
            val temperatureMissing = temperature == null
            val actionIconMissing = actionIcon == null
            if (weatherFlags != 0L) {
                flags = flags or (if (temperatureMissing) 16L else 8L)
            }
            if ((flags and 5L) != 0L) {
                flags = flags or (if (actionIconMissing) 64L else 32L)
            }
            temperatureVisibility = if (temperatureMissing) View.GONE else View.VISIBLE
            if (actionIconMissing) {
                conditionVisibility = View.GONE
            }
            conditionDrawable = actionIcon
        } else {
            temperature = null
            windDrawable = null
            humidity = null
            temperatureVisibility = View.VISIBLE
        }
        // Both click listeners are attached only on full invalidation, which init triggers once.
        if ((4L and flags) != 0L) {
            conditionIcon.setOnClickListener(conditionIconClickCallback)
            rootLayout.setOnClickListener(rootClickCallback)
        }
        if ((flags and 5L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(conditionIcon, conditionDrawable)
            conditionIcon.visibility = conditionVisibility
            ImageViewBindingAdapter.setImageDrawable(windIcon, windDrawable)
            TextViewBindingAdapter.setText(temperatureText, temperature)
            temperatureText.visibility = temperatureVisibility
            TextViewBindingAdapter.setText(humidityText, humidity)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 12 and 11 map to weather and summary; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (12 == variableId) {
            weather = variable as ListItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        } else {
            if (11 != variableId) {
                return false
            }
            summary = variable as WeatherListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        }
        return true
    }
}
