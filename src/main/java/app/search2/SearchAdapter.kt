/*
 * Shows search suggestion rows in a filterable list: getView reuses or inflates an
 * IconTitleBinding and styles it by row type, while clicks, history removal and site URLs are
 * reported to a SearchActionListener. The items list is public and read by position,
 * SuggestionFilter is given this adapter, and each row's id is its position.
 */
package app.search2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.activity2.ThemeColors.getTextColorPrimary
import app.databinding.IconTitleBinding
import app.packages.PackageQueries
import com.squareup.picasso.Picasso
import easy.launcher.cpa.R
import easy.launcher.search.SearchActivity
import search.feed.SearchSuggestionRow
import search.feed.SearchSuggestionRow.AppFeatureSuggestionRow
import search.feed.SearchSuggestionRow.AutoCompleteRow
import search.feed.SearchSuggestionRow.RecentSearchRow
import search.feed.SearchSuggestionRow.SiteSuggestionRow

/**
 * The same activity serves as the Context for inflation and resources and as the action listener.
 */
class SearchAdapter(
	context: SearchActivity,
	listener: SearchActivity
) : BaseAdapter(), Filterable {
	
	/**
	 * Listener for links in Search Adapter
	 */
	interface SearchActionListener {
		fun onItemClicked(searchSuggestion: SearchSuggestionRow<*>)
		fun onUrlSelected(url: String)
		fun onQueryChanged(query: String)
		fun onHistoryItemRemoved(row: RecentSearchRow)
	}
	
	private val context: Context = context
	
	val listener: SearchActionListener = listener
	
	/**
	 * Backs the count, item and view lookups, so positions passed in by the list widget must stay
	 * within its size.
	 */
	val items = ArrayList<SearchSuggestionRow<*>>()
	
	private val layoutInflater = LayoutInflater.from(context)
	
	companion object {
		private const val ITEM_TYPE_DEFAULT = 0
	}
	
	override fun getCount(): Int = items.count()
	
	private val suggestionFilter = SuggestionFilter(this)
	
	override fun getFilter(): Filter = suggestionFilter
	
	override fun getItem(position: Int): Any = items[position]
	
	/**
	 * Ids are positions, so they change whenever items is reordered.
	 */
	override fun getItemId(position: Int): Long = position.toLong()
	
	override fun getView(
		position: Int,
		view: View?, parent: ViewGroup?
	): View {
		val item = items[position]
		
		// A recycled view carries its ViewHolder in its tag; a view without one is replaced by a
		// newly inflated binding that is tagged with its holder.
		val holder = view?.tag as? ViewHolder
			?: IconTitleBinding.inflate(layoutInflater, parent, false).let {
				val holder = ViewHolder(it)
				it.root.tag = holder
				return@let holder
			}
		
		val binding = holder.binding
		
		when (item) {
			is AppFeatureSuggestionRow -> {
				// Each branch resets every field it doesn't use, because a recycled view keeps the
				// settings of the row it showed before.
				binding.text2.text = null
				binding.text2.visibility = View.GONE
				binding.closeButton.setOnClickListener(null)
				binding.closeButton.visibility = View.GONE
				binding.avatar.colorFilter = null
				// The icon is null when no activity info is found for the row's data.
				binding.avatar.setImageDrawable(PackageQueries.getActivityInfoOrNull(context.packageManager, item.data)
					?.loadIcon(context.packageManager))
			}
			
			is AutoCompleteRow -> {
				binding.text2.text = null
				binding.text2.visibility = View.GONE
				binding.closeButton.setOnClickListener(null)
				binding.closeButton.visibility = View.GONE
				binding.avatar.setColorFilter(getTextColorPrimary(context))
				binding.avatar.setImageResource(R.drawable.ic_baseline_search_24)
			}
			
			is RecentSearchRow -> {
				binding.text2.text = null
				binding.text2.visibility = View.GONE
				binding.closeButton.setOnClickListener { listener.onHistoryItemRemoved(item) }
				binding.closeButton.visibility = View.VISIBLE
				binding.avatar.setColorFilter(getTextColorPrimary(context))
				binding.avatar.setImageResource(R.drawable.ic_baseline_history_24)
			}
			
			is SiteSuggestionRow -> {
				binding.text2.text = context.getString(R.string.site)
				binding.text2.visibility = View.VISIBLE
				binding.closeButton.setOnClickListener(null)
				binding.closeButton.visibility = View.GONE
				binding.avatar.colorFilter = null
				
				val site = item.data
				// The URL is reported during binding, each time this row is drawn, not on click.
				listener.onUrlSelected(site.impurl)
				Picasso.get()
					.load(site.iurl)
					.into(binding.avatar)
			}
		}
		// Only the first character is upper-cased, so "maps" shows as "Maps".
		binding.title.text = item.display.replaceFirstChar { it.uppercase() }
		binding.root.setOnClickListener { listener.onItemClicked(item) }
		
		return binding.root
	}
	
	class ViewHolder(val binding: IconTitleBinding)
}
