/*
 * Component contract that injects a given web article activity instance.
 */
package app.search;

import easy.launcher.search.WebArticleActivity;

public interface WebArticleInjector {
    void injectWebArticle(WebArticleActivity activity);
}
