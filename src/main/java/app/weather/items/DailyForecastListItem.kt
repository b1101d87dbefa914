/*
 * A row that hosts a grid of daily forecasts: binding fills its own adapter with one
 * DailyForecastItem per grid column, built from the OneCall daily list.
 */
package app.weather.items

import easy.launcher.R
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListBindingAdapter
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import app.databinding.RecyclerBinding3
import app.list.decor.CallbackSpacingDecoration
import coroutines.dp
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem
import app.weather.LocationEntity

class DailyForecastListItem(
    val entity: LocationEntity,
    val oneCall: OneCall,
    val units: Units
) : LayoutItem, ItemSupportChecker, BindingConsumer<RecyclerBinding3> {
    override val layoutId: Int = R.layout.activity_weather_main_daily

    val adapter = ListBindingAdapter<LayoutItem>(null)

    /**
     * Only the daily list and units are compared, so a OneCall that differs only in other data
     * counts as unchanged.
     */
    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return newItem is DailyForecastListItem &&
                oneCall.daily == newItem.oneCall.daily && units === newItem.units
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is DailyForecastListItem
    }

    override fun bindHolder(holder: ItemViewHolder<RecyclerBinding3>) {
        val binding = holder.binding
        // Holders are reused, so the spacing decoration is added only while none is present;
        // otherwise each rebind would stack extra spacing.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(CallbackSpacingDecoration(dp(4)))
        }
        // Throws if the recycler uses any layout manager other than GridLayoutManager; for
        // example, spanCount 4 with 8 days shows the first 4.
        val gridLayoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        // Show one day per grid column.
        adapter.updateItems(oneCall.daily.take(gridLayoutManager.spanCount)
            .map { DailyForecastItem(entity, it, units) })
    }
}
