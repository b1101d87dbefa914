/*
 * Binds one NewsArticleEntity to a news card. The card shows the article image, the cleaned title,
 * a favicon for the publisher's site, the publisher's name and how long ago the article was
 * published. One click listener is attached to the whole card. If the article is null, every text
 * is empty.
 */
package app.cards

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.news.NewsArticleEntity
import app.viewbinding.ItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.facebook.R
import com.squareup.picasso.Picasso

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class NewsArticleModel : EpoxyModelWithHolder<NewsArticleModel.NewsArticleHolder>() {

    @EpoxyAttribute
    @JvmField var news: NewsArticleEntity? = null

    @EpoxyAttribute
    @JvmField var clickListener: View.OnClickListener? = null

    override fun bind(holder: NewsArticleHolder) {
        Picasso.get().load(news?.imageUrl).fit().centerCrop().into(holder.image)
        holder.title.text = news?.getCleanTitle()
        // The source icon comes from Google's s2 favicon service, at size 64, for the publisher's
        // domain. centerInside keeps the whole icon visible, and a null article passes a null URL.
        Picasso.get().load(news?.let { "https://www.google.com/s2/favicons?sz=64&domain=${it.publisherUrl}" }).fit().centerInside().into(holder.sourceIcon)
        holder.source.text = news?.publisher
        holder.publishDate.text = news?.let {
            // publishDate is read as epoch milliseconds and shown relative to the current time,
            // with minute resolution and abbreviated units. The text is built once per bind, so it
            // does not update while the card stays on screen.
            DateUtils.getRelativeTimeSpanString(
                it.publishDate,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
            )
        }?.toString().orEmpty()
        // Each bind replaces the card's listener, and a null clickListener removes it.
        holder.cardView.setOnClickListener(clickListener)
    }

    class NewsArticleHolder : ItemHolder() {
        val cardView: View by viewById<View>(R.id.card_view)
        val image: ImageView by viewById<ImageView>(R.id.image)
        val title: TextView by viewById<TextView>(R.id.title)
        val sourceIcon: ImageView by viewById<ImageView>(easy.launcher.news.R.id.source_icon)
        val source: TextView by viewById<TextView>(easy.launcher.news.R.id.source)
        val publishDate: TextView by viewById<TextView>(easy.launcher.news.R.id.publish_date)
    }

}
