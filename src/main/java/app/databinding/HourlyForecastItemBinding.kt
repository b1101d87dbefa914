/*
 * Binds one hourly forecast row from a HourlyForecastItem. setVariable stores the item and sets
 * bit 1 of propagatedChanges, and invalidateAll sets bit 2. executeBindings clears the flags,
 * builds the time, temperature, rain chance, description and animation file, then writes them to
 * the inherited views. The rain-chance text and the precipitation view's visibility are chosen
 * together, so the view is hidden whenever there is no text.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.activity2.StringExt
import app.format.Logger2
import format.TextFormatter
import app.weather.items.HourlyForecastItem
import com.airbnb.lottie.LottieAnimationView
import java.util.Date

class HourlyForecastItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    contentView: View,
    snapshot: Array<Any?>
) : LottieTextBinding(
    bindingComponent,
    contentView,
    snapshot[3] as TextView,
    snapshot[1] as LottieAnimationView,
    snapshot[4] as TextView,
    snapshot[5] as TextView,
    snapshot[2] as TextView
) {
    /**
     * Dirty flags guarded by synchronized(this); -1 makes the first pass redraw everything.
     */
    var propagatedChanges: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, contentView: View) : this(
        bindingComponent,
        contentView,
        ViewDataBinding.mapBindings(bindingComponent, contentView, 6, null, null)
    )

    init {
        descriptionView.tag = null
        animationView.tag = null
        (snapshot[0] as ConstraintLayout).tag = null
        precipitationView.tag = null
        temperatureView.tag = null
        timeView.tag = null
        setRootTag(contentView)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Declared var because the visibility branch later ORs in bit 4 or 8. Only the mask of 3
        // is tested afterwards, so those extra bits change nothing.
        var extraFlags = synchronized(this) {
            val flagsValue = propagatedChanges
            propagatedChanges = 0L
            flagsValue
        }
        val hourly = this.item
        val changed = extraFlags and 3L
        var precipitationVisible = 0
        var precipitationText: String? = null
        var timeLabel: String? = null
        var temperatureLabel: String? = null
        var descriptionFile: String? = null
        var description: String? = null
        var weatherDescription: String? = null
        if (changed != 0L) {
            if (hourly != null) {
                // Temperature formatting is delegated to Logger2, with null as the second
                // argument.
                temperatureLabel = Logger2.formatTemperature(hourly.hourly.temp, null)
                val rainValue = hourly.hourly.pop
                // A null or zero pop leaves precipitationText null. For example, 0.35 becomes
                // formatPercent(35.0).
                if (rainValue != null && rainValue.toDouble() > 0.0) {
                    precipitationText = Logger2.formatPercent(rainValue.toDouble() * 100.0)
                }
                // dt is in seconds and Date needs milliseconds; a null dt throws here.
                timeLabel = hourly.timeFormat.format(Date(hourly.hourly.dt!! * 1000))
                val hourlyWeather = hourly.hourly.weather
                // The plain description feeds contentDescription, while descriptionView gets the
                // capitalized form built below.
                description = hourlyWeather?.firstOrNull()?.description ?: ""
                val hourlyIconSource = hourly.hourly.weather?.firstOrNull()
                descriptionFile = TextFormatter.weatherAnimationFile(
                    root.context,
                    hourlyIconSource?.id,
                    hourlyIconSource?.icon
                )
                val weatherType = hourly.hourly.weather
                weatherDescription = weatherType?.firstOrNull()?.description
                    ?.let { StringExt.capitalizeWords(it) } ?: ""
            }
            // Precipitation is hidden when there is no chance of rain
            if (precipitationText == null) {
                // 8 is View.GONE and 0 is View.VISIBLE. A null item also leaves precipitationText
                // null, so the view is hidden.
                precipitationVisible = 8
                extraFlags = extraFlags or 8L
            } else {
                precipitationVisible = 0
                extraFlags = extraFlags or 4L
            }
        }
        // Equal to testing changed, because the 4 and 8 bits fall outside the mask.
        if ((extraFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(descriptionView, weatherDescription)
            LottieBindings.setLottieFile(animationView, descriptionFile)
            TextViewBindingAdapter.setText(precipitationView, precipitationText)
            precipitationView.visibility = precipitationVisible
            TextViewBindingAdapter.setText(temperatureView, temperatureLabel)
            TextViewBindingAdapter.setText(timeView, timeLabel)
            // Guards the contentDescription setter by build SDK; a null item sets the description
            // to null.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                animationView.contentDescription = description
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (propagatedChanges == 0L) {
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Overwrites the flags with 2, which alone passes the mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            propagatedChanges = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(positionBase: Int, snapshot: Any?, currentChainPos: Int): Boolean {
        return false
    }

    /**
     * Only id 12 is accepted; on a match the item is stored, bit 1 is set and a rebind is
     * requested.
     */
    override fun setVariable(rangeSize: Int, value: Any?): Boolean {
        if (12 != rangeSize) {
            return false
        }
        item = value as HourlyForecastItem?
        synchronized(this) {
            propagatedChanges = propagatedChanges or 1L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
        return true
    }
}
