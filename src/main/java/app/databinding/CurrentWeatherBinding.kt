/*
 * Fills a current-weather card from a WeatherItem. setVariable stores the model and marks it
 * dirty, and executeBindings then turns it into texts and an animation file for the views
 * inherited from LottieBindingBase. The variableToken field is a set of dirty flags that both
 * sides share under the object's lock. Bit 1 means the model changed and bit 2 means everything
 * must be redrawn. executeBindings reads and clears the flags in one step, and the snapshot array
 * holds the eight views found by mapBindings, with slot 0 as the root layout.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import easy.launcher.R
import app.activity2.StringExt
import format.TextFormatter
import format.LocationFormatter
import app.weather.items.WeatherItem
import com.airbnb.lottie.LottieAnimationView
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

class CurrentWeatherBinding private constructor(
    bindingComponent: DataBindingComponent?,
    contentView: View,
    snapshot: Array<Any?>
) : LottieBindingBase(
    bindingComponent,
    contentView,
    snapshot[5] as TextView,
    snapshot[6] as TextView,
    snapshot[2] as LottieAnimationView,
    snapshot[3] as TextView,
    snapshot[1] as TextView,
    snapshot[4] as TextView
) {
    /**
     * Read and written only inside synchronized(this). Starting at -1 sets every bit, so the first
     * executeBindings pass counts as changed.
     */
    var variableToken: Long = -1L

    /**
     * mapBindings walks contentView and fills 8 slots, with viewIdMap placing the R.id.unit view
     * at slot 7. The private constructor then casts those slots into the base views.
     */
    constructor(bindingComponent: DataBindingComponent?, contentView: View) : this(
        bindingComponent,
        contentView,
        ViewDataBinding.mapBindings(bindingComponent, contentView, 8, null, viewIdMap)
    )

    /**
     * Clearing the tags removes the markers mapBindings used, and invalidateAll then schedules the
     * first full bind.
     */
    init {
        titleView.tag = null
        subtitleView.tag = null
        animationView.tag = null
        (snapshot[0] as ConstraintLayout).tag = null
        valueView.tag = null
        unitView.tag = null
        labelView.tag = null
        setRootTag(contentView)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Takes and resets the flags in one locked step, so a setVariable that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flagsValue = variableToken
            variableToken = 0L
            flagsValue
        }
        val weatherModel = this.model
        // Mask 3 joins the model-changed bit (1) and the invalidate-all bit (2); no other bit is
        // tested.
        val changed = dirtyFlags and 3L
        var descriptionText: String? = null
        var unitLabel: String? = null
        var rainMinutes: String? = null
        var lottieFile: String? = null
        var currentValue: String? = null
        var summary: String? = null
        if (changed != 0L && weatherModel != null) {
            val context = root.context
            // First upcoming minute with precipitation
            var nextRainOffset: OneCall.Minutely? = null
            // Scans in list order, so the earliest wet minute wins. dt is multiplied by 1000 to
            // compare with milliseconds, and a null precipitation or dt counts as 0, so that entry
            // is skipped.
            for (minute in weatherModel.oneCall!!.minutely) {
                if ((minute.precipitation ?: 0.0) > 0.0 &&
                    (minute.dt?.let { it * 1000 } ?: 0L) > System.currentTimeMillis()
                ) {
                    nextRainOffset = minute
                    break
                }
            }
            if (nextRainOffset != null) {
                // dt is in seconds
                val minuteOffset = (nextRainOffset.dt!! - System.currentTimeMillis() / 1000) / 60
                if (minuteOffset > 0L) {
                    rainMinutes = context.getString(R.string.widget_weather_next_rain_mins, minuteOffset)
                } else {
                    rainMinutes = ""
                }
            } else {
                rainMinutes = null
            }
            // Only the case with no wet minute at all reaches the clear message; an entry under a
            // minute away keeps the empty string.
            if (rainMinutes == null) {
                rainMinutes = context.getString(R.string.widget_weather_next_rain_clear)
            }
            val currentCondition = weatherModel.oneCall!!.current!!
            val currentWeather = currentCondition.weather?.firstOrNull()
            // capitalizeWords runs only when the first weather entry has a description; otherwise
            // the summary is blank.
            summary = currentWeather?.description?.let { StringExt.capitalizeWords(it) } ?: ""
            descriptionText = LocationFormatter.format(weatherModel.entity)
            var temperatureUnit = "C"
            // Units other than METRIC or IMPERIAL get an empty suffix, replacing the "C" default.
            if (weatherModel.units == Units.METRIC) {
                temperatureUnit = "C"
            } else if (weatherModel.units == Units.IMPERIAL) {
                temperatureUnit = "F"
            } else {
                temperatureUnit = ""
            }
            val screenCurrent = weatherModel.oneCall!!.current!!
            val screenWeather = screenCurrent.weather?.firstOrNull()
            // The animation is picked from the first weather entry's id and icon, either of which
            // may be null.
            lottieFile = TextFormatter.weatherAnimationFile(
                root.context,
                screenWeather?.id,
                screenWeather?.icon
            )
            val temperatureCurrent = weatherModel.oneCall!!.current!!
            val temperature = temperatureCurrent.temp
            // toInt truncates toward zero, so 21.8 shows as "21" and -0.5 as "0"; a missing
            // temperature shows "-".
            currentValue = temperature?.let { it.toInt().toString() } ?: "-"
            unitLabel = temperatureUnit
        }
        // With a null model but a dirty flag, every view is still written with the null locals,
        // which clears old content.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(titleView, summary)
            TextViewBindingAdapter.setText(subtitleView, rainMinutes)
            LottieBindings.setLottieFile(animationView, lottieFile)
            TextViewBindingAdapter.setText(valueView, currentValue)
            // unitView receives the formatted location, and labelView receives the unit letter.
            TextViewBindingAdapter.setText(unitView, descriptionText)
            TextViewBindingAdapter.setText(labelView, unitLabel)
        }
    }

    /**
     * Any set bit counts as pending, including the initial -1.
     */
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
     * Assigning 2 drops a pending bit 1, but bit 2 alone already passes the mask of 3 in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            variableToken = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are bound, so field changes never trigger a rebind.
     */
    public override fun onFieldChange(positionBase: Int, snapshot: Any?, currentChainPos: Int): Boolean {
        return false
    }

    /**
     * Only variable id 12 is accepted; any other id returns false and leaves the model untouched.
     * On a match it sets bit 1, notifies property 12 and requests a rebind.
     */
    override fun setVariable(rangeSize: Int, value: Any?): Boolean {
        if (12 != rangeSize) {
            return false
        }
        model = value as WeatherItem?
        synchronized(this) {
            variableToken = variableToken or 1L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
        return true
    }

    companion object {
        /**
         * Slot 7 filled here is not among the slots handed to the base constructor.
         */
        val viewIdMap: SparseIntArray? = SparseIntArray().apply {
            this.put(R.id.unit, 7)
        }
    }
}
