/*
 * Epoxy model for a weather card. bind copies a WeatherConditions' icon, temperature, unit,
 * location and conditions into the holder's views. It wires two separate click listeners, one for
 * the whole card and one for the refresh control. With a null weather the texts are cleared and
 * the icon removed, while the title stays fixed.
 */
package app.cards

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.viewbinding.ItemHolder
import app.weather.WeatherConditions
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.facebook.R

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class WeatherModel : EpoxyModelWithHolder<WeatherModel.WeatherHolder>() {

    @EpoxyAttribute
    @JvmField var weather: WeatherConditions? = null

    @EpoxyAttribute
    @JvmField var cardClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    @JvmField var refreshClickListener: View.OnClickListener? = null

    override fun bind(holder: WeatherHolder) {
        holder.title.text = "Local Weather"
        // setImageDrawable(null) clears any icon left from an earlier bind when weather is null.
        holder.icon.setImageDrawable(weather?.icon)
        holder.temperature.text = weather?.temperature
        holder.temperatureUnit.text = weather?.temperatureUnit
        holder.location.text = weather?.location
        holder.conditions.text = weather?.conditions
        holder.cardView.setOnClickListener(cardClickListener)
        // Both listeners are overwritten on every bind, so a null attribute removes whatever
        // listener a recycled view had before.
        holder.refresh.setOnClickListener(refreshClickListener)
    }

    class WeatherHolder : ItemHolder() {
        val cardView: View by viewById(R.id.card_view)
        val title: TextView by viewById(R.id.title)
        val icon: ImageView by viewById(R.id.icon)
        val temperature: TextView by viewById(R.id.temperature)
        val temperatureUnit: TextView by viewById(R.id.temperature_unit)
        val location: TextView by viewById(R.id.location)
        val conditions: TextView by viewById(R.id.conditions)
        val refresh: View by viewById(R.id.refresh)
    }

}
