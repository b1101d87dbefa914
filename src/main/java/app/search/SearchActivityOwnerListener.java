/*
 * Runs one-time injection for the search activity when its context becomes available, casting both
 * the generated component and the owner to their expected types.
 */
package app.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.search.SearchActivity;

public final class SearchActivityOwnerListener implements OnContextAvailableListener {
    public final SearchActivityBase owner;

    public SearchActivityOwnerListener(SearchActivityBase owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        SearchActivityBase delegate = owner;
        if (delegate.injected) {
            return;
        }
        // Marked before injecting so later context callbacks return early.
        delegate.injected = true;
        // Throws ClassCastException unless the generated component implements
        // ContextReadyListener.
        ContextReadyListener injector = (ContextReadyListener) delegate.generatedComponent();
        // Fails fast when the owner is not a SearchActivity
        SearchActivity activity = (SearchActivity) delegate;
        injector.onContextReady();
    }
}
