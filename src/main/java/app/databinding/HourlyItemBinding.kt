/*
 * Shows one day of a DailyForecastItem in a card: a Lottie weather animation, a date label, the
 * daytime temperature and a detail line. Tapping the card opens WeatherHourlyActivity for that
 * day. setVariable stores the item in animationState and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings reads both under the object's lock. Content is redrawn on either bit, but the
 * click listener is attached only on bit 2. Taps reach onItemClick through the
 * IndexedClickListener created in init, which reads whatever item is held at click time.
 */
package app.databinding

import easy.launcher.R
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.click.IndexedClickListener
import app.format.Logger2
import app.intent.isSameDay
import format.TextFormatter
import app.weather.items.DailyForecastItem
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.safedk.android.utils.Logger
import easy.launcher.weather.WeatherHourlyActivity
import java.util.Date

class HourlyItemBinding private constructor(
	bindingComponent: DataBindingComponent?,
	root: View,
	bindings: Array<Any?>,
) : LottieBinding(
	bindingComponent,
	root,
	bindings[2] as LottieAnimationView?,
	bindings[1] as TextView?,
	bindings[3] as TextView?,
), IndexedClickListener.ClickCallback {

	var dirtyFlags: Long = -1L
	/**
	 * Index 0 is the card and index 4 the detail text; indices 1 to 3 are passed to the
	 * LottieBinding base.
	 */
	val card: MaterialCardView = bindings[0] as MaterialCardView
	val detailText: TextView = bindings[4] as TextView

	val clickListener: IndexedClickListener?

	constructor(bindingComponent: DataBindingComponent?, root: View) : this(
		bindingComponent,
		root,
		ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null),
	)

	init {
		animation.tag = null
		title.tag = null
		card.tag = null
		detailText.tag = null
		subtitle.tag = null
		setRootTag(root)
		// The listener calls back into onItemClick with id 1 and must exist before a bit-2 bind
		// attaches it to the card.
		clickListener = IndexedClickListener(this, 1)
		invalidateAll()
	}

	override fun onItemClick(position: Int, view: View) {
		val forecastItem = this.animationState
		if (forecastItem != null) {
			val context = root.context
			// dt is in seconds, so it is scaled by 1000 for Date. Unlike executeBindings, this
			// path requires dt to be non-null. The item's entity and the date travel as the
			// location and date extras.
			val dt = forecastItem.daily.dt!!
			val date = Date(dt * 1000)
			val intent = Intent(context, WeatherHourlyActivity::class.java)
				.putExtra("location", forecastItem.entity)
				.putExtra("date", date)
			loggedStartActivity(context, intent)
		}
	}

	public override fun executeBindings() {
		val dirtyFlags = synchronized(this) {
			val flags = this.dirtyFlags
			this.dirtyFlags = 0L
			flags
		}
		val forecastItem = this.animationState
		val changed = 3L and dirtyFlags
		var description: String? = null
		var animationFile: String? = null
		var dateText: String? = null
		var temperatureText: String? = null
		var detail: String? = null
		if (changed != 0L && forecastItem != null) {
			// Only the first weather entry is used; with none, the description is empty and the
			// animation lookup gets null id and icon.
			description = forecastItem.daily.weather?.firstOrNull()?.description ?: ""
			val context = root.context
			val daily = forecastItem.daily
			val weatherId = daily.weather?.firstOrNull()?.id
			val icon = daily.weather?.firstOrNull()?.icon
			animationFile = TextFormatter.weatherAnimationFile(context, weatherId, icon)
			val dateContext = root.context
			val dt = forecastItem.daily.dt
			if (dt != null) {
				val time = dt * 1000
				// Today's date shows the localized today string, other days use the item's
				// dayFormat, and a missing dt shows "---".
				dateText = if (Date().isSameDay(Date(time))) {
					dateContext.getString(R.string.today)
				} else {
					forecastItem.dayFormat.format(Date(time))
				}
				if (dateText == null) {
					dateText = "---"
				}
			} else {
				dateText = "---"
			}
			temperatureText = Logger2.formatTemperature(forecastItem.daily.temp?.day, null)
			val detailContext = root.context
			val detailDaily = forecastItem.daily
			val detailDt = detailDaily.dt
			// The detail uses the same day test: today shows the feels-like day temperature after
			// a localized label, other days show max and min prefixed "H " and "L " and joined by
			// three spaces. With no dt the detail stays null and the view is cleared.
			if (detailDt != null) {
				val time = detailDt * 1000
				detail = if (Date().isSameDay(Date(time))) {
					Logger2.formatTemperature(
						detailDaily.feelsLike?.day,
						detailContext.getString(R.string.current_feels_like) + " "
					)
				} else {
					StringBuilder()
						.append(Logger2.formatTemperature(detailDaily.temp?.max, "H "))
						.append("   ")
						.append(Logger2.formatTemperature(detailDaily.temp?.min, "L "))
						.toString()
				}
			}
		}
		if (changed != 0L) {
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				animation.contentDescription = description
			}
			LottieBindings.setLottieFile(animation, animationFile)
			TextViewBindingAdapter.setText(title, dateText)
			TextViewBindingAdapter.setText(detailText, detail)
			TextViewBindingAdapter.setText(subtitle, temperatureText)
		}
		// The listener never changes after init, so it is attached only on a full invalidate.
		if ((dirtyFlags and 2L) != 0L) {
			card.setOnClickListener(clickListener)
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
		synchronized(this) { dirtyFlags = 2L }
		requestRebind()
	}

	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	public override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var z: Boolean
		if (12 == variableId) {
			animationState = variable as DailyForecastItem?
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

	companion object {

		@JvmStatic
		fun loggedStartActivity(context: Context, intent: Intent?) {
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
			if (intent == null) {
				return
			}
			context.startActivity(intent)
		}
	}
}
