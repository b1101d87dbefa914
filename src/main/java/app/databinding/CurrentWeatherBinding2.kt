/*
 * Binds a CurrentWeatherItem's current conditions into seven TextViews held by the InfoTextBinding
 * base: cloud cover, feels-like, humidity, pressure, temperature, wind and wind gust. setVariable
 * stores the item and sets bit 1 of dirtyFlags, invalidateAll sets bit 2, and each one requests a
 * rebind. executeBindings then takes and clears the flags under the object's lock, builds every
 * string from the item and writes them all to the views in one pass. The item's units choose
 * between m/s and mph for wind values.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.Logger2
import app.weather.items.CurrentWeatherItem
import com.ralvolia.api.weather.model.Units

/**
 * The mapped view array goes to the base in a fixed order, starting 3, 2, 4, 5, 1, 6, 7, while
 * index 0, the root LinearLayout, is only touched in init.
 */
class CurrentWeatherBinding2 private constructor(
	bindingComponent: DataBindingComponent?,
	root: View,
	bindings: Array<Any?>,
) : InfoTextBinding(
	bindingComponent,
	root,
	bindings[3] as TextView?,
	bindings[2] as TextView?,
	bindings[4] as TextView?,
	bindings[5] as TextView?,
	bindings[1] as TextView?,
	bindings[6] as TextView?,
	bindings[7] as TextView?,
) {

	/**
	 * Bit 1 marks a new viewModel and bit 2 a full invalidate; the starting value of -1 has every
	 * bit set until init's invalidateAll replaces it with 2.
	 */
	var dirtyFlags: Long = -1L

	constructor(bindingComponent: DataBindingComponent?, root: View) : this(
		bindingComponent,
		root,
		ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null),
	)

	/**
	 * Clears each bound view's tag and tags the root before invalidateAll, so the first
	 * executeBindings runs with bit 2 set and fills every view.
	 */
	init {
		titleText.tag = null
		subtitleText.tag = null
		summaryText.tag = null
		(bindings[0] as LinearLayout).tag = null
		footerText.tag = null
		valueText.tag = null
		badgeText.tag = null
		hintText.tag = null
		setRootTag(root)
		invalidateAll()
	}

	public override fun executeBindings() {
		// Reading and resetting the flags under one lock means a setVariable arriving mid-bind
		// sets a fresh bit and causes another pass instead of being lost.
		val dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0L
			flags
		}
		val weatherItem = this.viewModel
		// Either bit causes a full refresh; with a null item every text stays null and the views
		// are cleared.
		val changed = dirtyFlags and 3L
		var cloudsText: String? = null
		var windGustText: String? = null
		var humidityText: String? = null
		var pressureText: String? = null
		var windText: String? = null
		var temperatureText: String? = null
		var feelsLikeText: String? = null
		if (changed != 0L && weatherItem != null) {
			val windGust = weatherItem.oneCall.current?.windGust
			val units = weatherItem.units
			// toInt truncates, so a metric gust of 7.8 shows as "7 m/s", and a missing gust shows
			// as "- m/s".
			windGustText = StringBuilder()
				.append(windGust?.toInt()?.toString() ?: "-")
				.append(' ')
				.append(if (units == Units.METRIC) "m/s" else "mph")
				.toString()
			humidityText = Logger2.formatPercent(weatherItem.oneCall.current?.humidity)
			val pressure = weatherItem.oneCall.current?.pressure
			// Pressure is truncated too: 1013.6 yields "1013 mb" and a null pressure yields "-
			// mb".
			val pressureValue = if (pressure != null) pressure.toInt().toString() else null
			pressureText = "%s mb".format(pressureValue ?: "-")
			val windDeg = weatherItem.oneCall.current?.windDeg
			val windSpeed = weatherItem.oneCall.current?.windSpeed
			val windUnits = weatherItem.units
			if (windDeg != null) {
				val degree = windDeg.toDouble()
				// Sixteen-point compass direction; anything outside the other sectors counts as "N"
				val direction = when {
					// A boundary value goes to the earlier branch, so 33.75 reads NNE; 45 falls in
					// NE, while 350, 5, 360 or any negative value ends in N.
					11.25 <= degree && degree <= 33.75 -> "NNE"
					33.75 <= degree && degree <= 56.25 -> "NE"
					56.25 <= degree && degree <= 78.75 -> "ENE"
					78.75 <= degree && degree <= 101.25 -> "E"
					101.25 <= degree && degree <= 123.75 -> "ESE"
					123.75 <= degree && degree <= 146.25 -> "SE"
					146.25 <= degree && degree <= 168.75 -> "SSE"
					168.75 <= degree && degree <= 191.25 -> "S"
					191.25 <= degree && degree <= 213.75 -> "SSW"
					213.75 <= degree && degree <= 236.25 -> "SW"
					236.25 <= degree && degree <= 258.75 -> "WSW"
					258.75 <= degree && degree <= 281.25 -> "W"
					281.25 <= degree && degree <= 303.75 -> "WNW"
					303.75 <= degree && degree <= 326.25 -> "NW"
					326.25 <= degree && degree <= 348.75 -> "NNW"
					else -> "N"
				}
				// Example: 200 degrees at 3.9 in imperial units gives "SSW 3 mph".
				windText = StringBuilder()
					.append(direction)
					.append(' ')
					.append(windSpeed?.toInt()?.toString() ?: "-")
					.append(' ')
					.append(if (windUnits == Units.METRIC) "m/s" else "mph")
					.toString()
			}
			// Without a wind direction the speed is not shown at all, and the wind view gets an
			// empty string rather than null.
			if (windText == null) {
				windText = ""
			}
			temperatureText = Logger2.formatTemperature(weatherItem.oneCall.current?.temp, null)
			feelsLikeText = Logger2.formatTemperature(weatherItem.oneCall.current?.feelsLike, null)
			cloudsText = Logger2.formatPercent(weatherItem.oneCall.current?.clouds)
		}
		// Cloud cover goes to titleText, feels-like to subtitleText, temperature to valueText and
		// wind to badgeText; this mapping is set only here, not by the view names.
		if (changed != 0L) {
			TextViewBindingAdapter.setText(titleText, cloudsText)
			TextViewBindingAdapter.setText(subtitleText, feelsLikeText)
			TextViewBindingAdapter.setText(summaryText, humidityText)
			TextViewBindingAdapter.setText(footerText, pressureText)
			TextViewBindingAdapter.setText(valueText, temperatureText)
			TextViewBindingAdapter.setText(badgeText, windText)
			TextViewBindingAdapter.setText(hintText, windGustText)
		}
	}

	/**
	 * Any set bit counts as pending, including the all-ones starting value.
	 */
	public override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
			return false
		}
	}

	public override fun invalidateAll() {
		// Assigns instead of ORing, so a pending bit 1 is replaced by 2; both bits cause the same
		// refresh here.
		synchronized(this) { dirtyFlags = 2L }
		requestRebind()
	}

	/**
	 * No observable fields are tracked, so field changes never mark this binding dirty.
	 */
	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	/**
	 * Only variable id 12 is accepted: it stores the item, sets bit 1, notifies listeners of that
	 * id and requests a rebind; any other id returns false.
	 */
	public override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var z: Boolean
		if (12 == variableId) {
			viewModel = variable as CurrentWeatherItem?
			synchronized(this) { dirtyFlags = dirtyFlags or 1L }
			notifyPropertyChanged(12)
			super.requestRebind()
			z = true
		}
		else {
			z = false
		}
		return z
	}
}
