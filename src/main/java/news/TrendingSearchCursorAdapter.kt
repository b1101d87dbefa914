/*
 * Shows trending searches held in a cursor as list rows, each with a title, a subtitle and an
 * image loaded by Picasso. The nested matrix cursor defines the column layout, and its rows are
 * filled through addItem. The adapter reads these columns by name when it binds each row.
 */
package news

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import com.squareup.picasso.Picasso
import easy.launcher.news.R
import easy.launcher.news.ui.EetNewsListActivity

class TrendingSearchCursorAdapter(context: EetNewsListActivity) : CursorAdapter(context, null, false) {

    override fun bindView(view: View?, context: Context?, cursor: Cursor?) {
        // Column indices are looked up on the adapter's own cursor
        view?.findViewById<TextView>(R.id.title)?.apply {
            // The column index comes from the adapter's current cursor, with -1 when there is
            // none, and the text falls back to an empty string when the bound cursor or the value
            // is null.
            text = cursor?.getString(getCursor()?.getColumnIndex(TrendingSearchCursor.COLUMN_TITLE) ?: -1) ?: ""
        }
        view?.findViewById<TextView>(R.id.subtitle)?.apply {
            text = cursor?.getString(getCursor()?.getColumnIndex(TrendingSearchCursor.COLUMN_SUBTITLE) ?: -1) ?: ""
        }
        view?.findViewById<ImageView>(R.id.icon)?.apply {
            Picasso.get().load(cursor?.getString(getCursor()?.getColumnIndex(TrendingSearchCursor.COLUMN_IMAGE) ?: -1)).into(this)
        }
        // Tags each row with its cursor position, so row 3 gets the tag trending_search_3.
        view?.tag = "trending_search_${cursor?.position ?: ""}"
    }

    /**
     * Inflates the row without attaching it, leaving it to the list to add the row to its parent.
     */
    override fun newView(context: Context?, cursor: Cursor?, group: ViewGroup?): View =
            LayoutInflater.from(context).inflate(R.layout.activity_eet_news_item_trending_search, group, false)

    class TrendingSearchCursor : MatrixCursor(COLUMNS) {

        companion object {

            /**
             * CursorAdapter needs a column named _id, or it throws when it is given a cursor.
             */
            const val COLUMN_ID = "_id"
            const val COLUMN_TYPE = "type"
            const val COLUMN_TITLE = "title"
            const val COLUMN_SUBTITLE = "subtitle"
            const val COLUMN_IMAGE = "image"
            const val COLUMN_LINK = "link"

            val COLUMNS = arrayOf(COLUMN_ID, COLUMN_TYPE, COLUMN_TITLE, COLUMN_SUBTITLE, COLUMN_IMAGE, COLUMN_LINK)

        }

        // Values must stay in the order of COLUMNS, so the intent argument fills the link column.
        fun addItem(_id: Int, type: Int, title: String?, subtitle: String?, icon: String?, intent: String?) {
            addRow(arrayOf<Any?>(_id, type, title, subtitle, icon, intent))
        }

    }

}
