/*
 * Injects the web article activity once, when its context first becomes available, through the
 * owner's generated component.
 */
package app.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.search.WebArticleActivity;

public final class WebArticleOwnerListener implements OnContextAvailableListener {
    public final WebArticleActivityBase owner;

    public WebArticleOwnerListener(WebArticleActivityBase owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        WebArticleActivityBase delegate = owner;
        if (delegate.injected) {
            return;
        }
        // Set before injecting so repeat callbacks do nothing; the casts throw if the component or
        // the owner has an unexpected type.
        delegate.injected = true;
        ((WebArticleInjector) delegate.generatedComponent()).injectWebArticle((WebArticleActivity) delegate);
    }
}
