/*
 * Keeps an LRU cache of recommendation items keyed by a prefix plus an index. The cache is created
 * only after the home-page config is ready and reports a positive status with the kill switch off.
 * Until then the cache stays null, and the eviction and lookup methods only log.
 */
package app.homepage;

import logging.Logger2;

import app.intent.flags.AppUtilsKt;

import android.util.LruCache;

import androidx.annotation.Nullable;

import com.cyratra.android.Taboola;
import com.cyratra.android.homepage.TBLHomePageUnit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class HomePageItemCache {
    public static final int DEFAULT_VALUE = 0;
    public final HomePageConfig config;
    public final HashSet<WeakReference<Object>> listeners = new HashSet<>();

    @Nullable
    public LruCache<String, CachedItem> cache;

    public HomePageItemCache(final HomePageConfig homePageConfig) {
        this.config = homePageConfig;
        // Both the finished path and the error path unregister this listener, so it acts once.
        // Removing it during the config's notify loop is allowed by the config's concurrent queue.
        homePageConfig.addListener(new HomePageListener() {
            @Override
            public void onStatusChanged(int i) {
            }

            @Override
            public void onSessionFinished() {
                Logger2.d("e", "Config manager is ready, we can retrieve config from cache.");
                homePageConfig.listeners.remove(this);
                int status = homePageConfig.getStatus();
                // The cache is only allocated when the home page is enabled.
                if ((Taboola.getTaboolaImpl().isKillSwitchEnabled(null) || status <= 0) ? false : true) {
                    // The shared memory fraction is set before the budget is read. The budget then
                    // becomes the LRU maximum, an entry count because sizeOf is not overridden.
                    AppUtilsKt.memoryFraction = 0.05F;
                    int memoryBudget = AppUtilsKt.getMemoryBudget();
                    HomePageItemCache homePageItemCache = HomePageItemCache.this;
                    homePageItemCache.cache = new LruCache<>(memoryBudget);
                    return;
                }
                Logger2.d("e", "HomePage isn't allowed to work, no cache allocation is performed");
            }

            @Override
            public void onSessionMessage(String str2) {
                homePageConfig.listeners.remove(this);
            }
        });
    }

    /**
     * A key is the prefix, an underscore and the index; for example, buildKey(3, "news") gives
     * "news_3".
     */
    public static String buildKey(int i, String str) {
        return str.concat("_").concat(String.valueOf(i));
    }

    /**
     * Removes the keys prefix_0 up to prefix_(n-1), where n is the list size. Only the number of
     * items is used, not their contents.
     */
    public void evict(String key, ArrayList<CachedItem> arrayList) {
        Iterator<CachedItem> it = arrayList.iterator();
        int index = 0;
        while (it.hasNext()) {
            it.next();
            String buildKey = buildKey(index++, key);
            if (this.cache != null) {
                this.cache.remove(buildKey);
            } else {
                Logger2.d("e", "Unable to remove HomePageItems cache is null");
            }
        }
    }

    public ArrayList<CachedItem> getItems(TBLHomePageUnit tBLHomePageUnit) {
        ArrayList<CachedItem> arrayList = new ArrayList<>();
        if (this.cache != null) {
            // snapshot returns a copy, so changes to the cache during the loop do not affect it.
            for (Map.Entry<String, CachedItem> entry : this.cache.snapshot().entrySet()) {
                if (entry.getKey().startsWith(null)) {
                    arrayList.add(entry.getValue());
                }
            }
        } else {
            Logger2.d("e", "Unable to retrieve HomePageItems cache is null");
        }
        return arrayList;
    }
}
