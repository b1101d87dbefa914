/*
 * Handles load results for one AdCache. On success it clears fetching and the retry count, signals
 * readiness on the first ad and refills the cache. On failure it reposts the cache's fetch on its
 * handler with a delay taken from retryDelaysMs by retry count, and stops after five retries.
 */
package app.ads;

import android.os.Handler;

import com.cyratra.android.listeners.TBLClassicListener;

import logging.Logger2;

public final class RetryingAdListener extends TBLClassicListener {
    public final AdCache page;

    public RetryingAdListener(AdCache pageToUpdate) {
        super();
        this.page = pageToUpdate;
    }

    @Override
    public final void onAdReceiveSuccess() {
        Logger2.holder.log("onAdReceiveSuccess: page=" + page.page);
        if(page.page == null) {
            return;
        }
        page.fetching = false;
        page.retryIndex = 0;
        // A size of exactly one means this load filled an empty cache, so readiness is announced
        // then and not on later ads.
        if(page.adCache.size() == 1 && page.availableListener != null) {
            page.availableListener.onReady();
        }
        page.replenishCache();
    }

    @Override
    public final void onAdReceiveFail(String str) {
        Logger2.holder.log("onAdReceiveFail: page=" + page.page + ", error=" + str);
        AdCache adCache = this.page;
        adCache.fetching = false;
        // After the fifth retry the counter returns to zero and nothing is scheduled, so the next
        // fetch starts a fresh series.
        if (adCache.retryIndex >= 5) {
            Logger2.holder.log("onAdReceiveFail: no more retries");
            adCache.retryIndex = 0;
            return;
        }
        if (adCache.retryIndex < 5) {
            adCache.retryIndex++;
        }
        AdCache adCache2 = this.page;
        adCache2.ready = true;
        AdCache adCache3 = this.page;
        Handler handler = adCache3.handler;
        Runnable runnable = adCache3.fetchRunnable;
        if (adCache3.retryIndex >= 6) {
            adCache3.retryIndex = 5;
        }
        handler.postDelayed(runnable, AdCache.retryDelaysMs[this.page.retryIndex]);
    }
}
