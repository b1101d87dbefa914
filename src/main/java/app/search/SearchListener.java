/*
 * Search item callbacks, extended with handlers for sponsored article clicks with their position
 * and for quick link clicks.
 */
package app.search;

import app.binding.ItemCallbacks;

import easy.launcher.data.search.model.QuickLink;
import easy.launcher.data.search.model.SponsoredContentArticle;

public interface SearchListener extends ItemCallbacks {
    void onSponsoredArticleClicked(SponsoredContentArticle article, int position);

    void onQuickLinkClicked(QuickLink quickLink);
}
