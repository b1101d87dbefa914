/*
 * Fills a sun and moon card from a SunTimesItem: two rows of times formatted with the item's
 * timeFormatter, two durations and two fixed Lottie animations. setVariable stores the item and
 * sets bit 1 of variableToken, and invalidateAll sets bit 2. executeBindings reads and clears the
 * flags under the lock, then writes all eight views whenever either bit was set. The snapshot
 * holds nine views from mapBindings, with slot 0 as the root layout.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.weather.items.SunTimesItem
import com.airbnb.lottie.LottieAnimationView

class SunTimesBinding private constructor(
    bindingComponent: DataBindingComponent?,
    contentView: View,
    snapshot: Array<Any?>
) : DualLottieBinding(
    bindingComponent,
    contentView,
    snapshot[2] as TextView,
    snapshot[5] as LottieAnimationView,
    snapshot[7] as TextView,
    snapshot[8] as TextView,
    snapshot[6] as TextView,
    snapshot[1] as LottieAnimationView,
    snapshot[3] as TextView,
    snapshot[4] as TextView
) {
    /**
     * Dirty flags under synchronized(this); -1 forces the first pass to redraw everything.
     */
    var variableToken: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, contentView: View) : this(
        bindingComponent,
        contentView,
        ViewDataBinding.mapBindings(bindingComponent, contentView, 9, null, null)
    )

    init {
        durationView.tag = null
        (snapshot[0] as ConstraintLayout).tag = null
        moonAnimation.tag = null
        moonriseView.tag = null
        nextTimeView.tag = null
        moonDurationView.tag = null
        sunAnimation.tag = null
        sunriseView.tag = null
        sunsetView.tag = null
        setRootTag(contentView)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flagsValue = variableToken
            variableToken = 0L
            flagsValue
        }
        val sunTimes = this.item
        val changed = dirtyFlags and 3L
        var sunriseLabel: String? = null
        var sunset: String? = null
        var duration: String? = null
        var nextTime: String? = null
        var sunAnimationFile: String? = null
        var moonriseLabel: String? = null
        var moonAnimationFile: String? = null
        var moonDuration: String? = null
        // Every missing time falls back to "-:--", so while an item is bound the time texts are
        // never null; only a null item leaves them null.
        if (changed != 0L && sunTimes != null) {
            val sunPosition = sunTimes.positionInfo
            val sunFall = sunPosition.fall
            // Each time is converted to LocalDateTime and then LocalTime, so the date part is
            // dropped before formatting.
            val sunFallTime = if (sunFall != null) sunFall.toLocalDateTime() else null
            val sunFallLocalTime = if (sunFallTime != null) sunFallTime.toLocalTime() else null
            sunset = sunFallLocalTime?.format(sunTimes.timeFormatter) ?: "-:--"
            val sunRise = sunPosition.rise
            val sunRiseTime = if (sunRise != null) sunRise.toLocalDateTime() else null
            val sunRiseLocalTime = if (sunRiseTime != null) sunRiseTime.toLocalTime() else null
            sunriseLabel = sunRiseLocalTime?.format(sunTimes.timeFormatter) ?: "-:--"
            val riseTime = sunPosition.rise
            val riseDateTime = if (riseTime != null) riseTime.toLocalDateTime() else null
            val fallTime = sunPosition.fall
            val fallDateTime = if (fallTime != null) fallTime.toLocalDateTime() else null
            // Passes the full date-times, either possibly null, to formatDuration; how a null is
            // shown is decided there.
            duration = SunTimesItem.formatDuration(riseDateTime, fallDateTime)
            val nextTimeProvider1 = sunTimes.getNextTime()
            val nextDateTime1 = if (nextTimeProvider1 != null) nextTimeProvider1.toLocalDateTime() else null
            val nextLocalTime1 = if (nextDateTime1 != null) nextDateTime1.toLocalTime() else null
            nextTime = nextLocalTime1?.format(sunTimes.timeFormatter) ?: "-:--"
            // The animation paths are constants set only while an item is bound; a null item
            // passes null to setLottieFile.
            sunAnimationFile = "weather/sunrise.json"
            // The second row uses eventInfo.rise from the item instead of positionInfo.
            val eventRise = sunTimes.eventInfo.rise
            val eventDateTime = if (eventRise != null) eventRise.toLocalDateTime() else null
            val eventLocalTime = if (eventDateTime != null) eventDateTime.toLocalTime() else null
            moonriseLabel = eventLocalTime?.format(sunTimes.timeFormatter) ?: "-:--"
            moonAnimationFile = "weather/moonrise.json"
            val riseTime1 = sunTimes.eventInfo.rise
            val risePreviousTime = if (riseTime1 != null) riseTime1.toLocalDateTime() else null
            val nextTime1 = sunTimes.getNextTime()
            // The second duration runs from eventInfo.rise to getNextTime(). This is a second
            // call, and its result is not shared with the nextTime text above.
            moonDuration = SunTimesItem.formatDuration(risePreviousTime, nextTime1?.toLocalDateTime())
        }
        // With a null item, these writes clear every view.
        if (changed != 0L) {
            // durationView shows the rise-to-fall span from positionInfo, and moonDurationView
            // shows the span from eventInfo.rise to the next time.
            TextViewBindingAdapter.setText(durationView, duration)
            LottieBindings.setLottieFile(moonAnimation, moonAnimationFile)
            TextViewBindingAdapter.setText(moonriseView, moonriseLabel)
            TextViewBindingAdapter.setText(nextTimeView, nextTime)
            TextViewBindingAdapter.setText(moonDurationView, moonDuration)
            LottieBindings.setLottieFile(sunAnimation, sunAnimationFile)
            TextViewBindingAdapter.setText(sunriseView, sunriseLabel)
            TextViewBindingAdapter.setText(sunsetView, sunset)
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
     * Overwrites the flags with 2, which alone passes the mask of 3.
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
     * Only id 12 is accepted; other ids return false and leave the item unchanged.
     */
    override fun setVariable(rangeSize: Int, value: Any?): Boolean {
        if (12 != rangeSize) {
            return false
        }
        item = value as SunTimesItem?
        synchronized(this) {
            // Sets bit 1 before notifying property 12 and requesting a rebind, so the coming pass
            // sees the change.
            variableToken = variableToken or 1L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
        return true
    }
}
