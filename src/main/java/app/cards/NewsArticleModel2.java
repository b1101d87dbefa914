/*
 * Epoxy model for one news card: it holds a NewsArticleEntity and a click listener and inflates
 * widget_card_news_article. Setters call onMutation before writing, so a change made after the
 * model is added shows up as a different hash. The pre- and post-bind hooks throw on such a change
 * when debug validation is on, using the hash recorded in addTo.
 */
package app.cards;

import easy.launcher.R;
import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.news.NewsArticleEntity;
import android.view.View;

@SuppressLint("NonConstantResourceId")
public final class NewsArticleModel2 extends NewsArticleModel
        implements GeneratedModel<NewsArticleModel.NewsArticleHolder> {

    @Override
    public final NewsArticleModel.NewsArticleHolder createNewHolder(ViewParent parent) {
        // Each call returns a new holder, and the parent is ignored.
        return new NewsArticleHolder();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, NewsArticleModel.NewsArticleHolder object, int position) {
        NewsArticleHolder holder = (NewsArticleHolder) object;
        // This throws if a setter ran between addTo and this bind while debug validation is on.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(NewsArticleModel.NewsArticleHolder object, int position) {
        NewsArticleHolder holder = (NewsArticleHolder) object;
        // Here it checks whether the bind itself changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Each setter calls onMutation() before writing its field and returns this so calls chain.
     */
    public final NewsArticleModel2 setArticle(NewsArticleEntity article) {
        onMutation();
        this.news = article;
        return this;
    }

    public final NewsArticleModel2 setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Adding happens first, then the hash is recorded, and both bind checks compare against
        // that recorded hash.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NewsArticleModel2)) return false;
        if (!super.equals(o)) return false;
        NewsArticleModel2 that = (NewsArticleModel2) o;
        // The news is compared with NewsArticleEntity.equals, so an equal copy counts as
        // unchanged. A null matches only another null.
        if ((news != null ? !news.equals(that.news) : that.news != null))
            return false;
        // Only whether a listener is set counts, so changing to a different listener does not make
        // the models differ.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // This mirrors equals so equal models hash alike: the news's hash or 0, then 1 or 0 for
        // the listener. With a parent hash of 1, no news and a listener set: 923521 * 31 =
        // 28629151, then * 31 + 1 = 887503682.
        result = 31 * result + (news != null ? news.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // The layout is used unless another layout is set.
        return R.layout.widget_card_news_article;
    }

    @Override
    public final String toString() {
        // The parent's string is added after the closing brace.
        return "NewsArticleModelWithHolder_{"
                + "news=" + news
                + ", clickListener=" + clickListener
                + "}"
                + super.toString();
    }
}
