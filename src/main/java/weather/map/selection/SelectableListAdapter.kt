/*
 * Adapter showing LocationEntity items as formatted text, with the entry at selectedPosition
 * checked. Closed views and drop-down views both go through bindHolder. It reuses the holder kept
 * in a recycled view's tag or inflates one through the given factory. Each holder stores itself in
 * its view's tag when constructed. Callers fill items and set selectedPosition directly.
 */
package weather.map.selection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Checkable
import android.widget.TextView
import easy.launcher.R
import easy.launcher.weather.WeatherMapActivity
import format.LocationFormatter
import app.weather.LocationEntity

class SelectableListAdapter(context: WeatherMapActivity) : BaseAdapter() {
    val items = ArrayList<LocationEntity>()
    var selectedPosition = 0
    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Ids are positions, so they change whenever items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        return bindHolder(convertView, position) {
            DropDownViewHolder(inflater.inflate(R.layout.adapter_location_item_dropdown, parent, false))
        }.itemView
    }

    @SuppressLint("ViewHolder")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        return bindHolder(convertView, position){
            ViewHolder(inflater.inflate(R.layout.adapter_location_item, parent, false))
        }.itemView
    }

    @SuppressLint("SetTextI18n")
    private fun <VH: BaseViewHolder> bindHolder(convertView: View?, position: Int, inflateHolder: () -> VH): VH {
        // Reuse the holder stored in the recycled view's tag, else inflate a new one
        val holder = convertView?.tag as? BaseViewHolder ?: inflateHolder()
        // Position must be within items.
        val item = items[position]
        holder.text?.text = LocationFormatter.format(item)
        (holder.text as? Checkable)?.isChecked = position == selectedPosition
        return holder as VH
    }

    abstract class BaseViewHolder(val itemView: View) {
        /**
         * Null when the layout has no text1 view, in which case binding leaves the row's text
         * untouched.
         */
        val text: TextView? = itemView.findViewById(android.R.id.text1)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        init {
            val title = itemView.findViewById<TextView?>(android.R.id.title)
            // Stored so bindHolder can find this holder when the view is recycled.
            itemView.tag = this
        }
    }

    class DropDownViewHolder(itemView: View) : BaseViewHolder(itemView) {
        init {
            // Stored so bindHolder can find this holder when the view is recycled.
            itemView.tag = this
        }
    }
}
