/*
 * Native page that holds home-page units by name and type names by integer key, with an optional
 * item cache. To clear the page, it first detaches the page-level cache. It then releases each
 * unit's references, strips the native listener from every cached recommendation item, evicts
 * those items and drops the unit's cache reference. Finally it empties both maps.
 */
package app.homepage;

import config.SdkConfig;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.homepage.TBLHomePageUnit;
import com.cyratra.android.tblnative.TBLNativePage;

import monitor.PixelCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import session.SessionTracker;

public final class HomePageNativePage extends TBLNativePage {
    public final HashMap<String, TBLHomePageUnit> units;
    public final HashMap<Integer, String> typeNames;

    public HomePageItemCache itemCache;

    public HomePageNativePage(TBLNetworkManager tBLNetworkManager, SdkConfig sdkConfig, PixelCallback pixelCallback, TBLAdvertisingIdInfo tBLAdvertisingIdInfo, TBLPublisherInfo tBLPublisherInfo, SessionTracker sessionTracker) {
        super(tBLNetworkManager, sdkConfig, pixelCallback, tBLPublisherInfo, tBLAdvertisingIdInfo, sessionTracker);
        new ConcurrentHashMap<>();
        this.typeNames = new HashMap<>();
        this.units = new HashMap<>();
        new Object() {};
        throw null;
    }

    @Override // com.cyratra.android.tblnative.TBLNativePage
    public void clear() {
        // The page-level cache is detached first and its field is nulled, so nothing further goes
        // through this page's reference.
        HomePageItemCache homePageItemCache = this.itemCache;
        if (homePageItemCache != null) {
            homePageItemCache.listeners.remove((Object) null);
            this.itemCache = null;
        }
        HashMap<String, TBLHomePageUnit> hashMap = this.units;
        for (Map.Entry<String, TBLHomePageUnit> entry : hashMap.entrySet()) {
            TBLHomePageUnit value = entry.getValue();
            if (value.b != null) {
                value.b.clear();
                value.b = null;
            }
            // Items are collected before eviction so their listeners can be removed while the
            // items are still reachable; evicting first would lose them.
            ArrayList<CachedItem> items = value.a.getItems(value);
            Iterator<CachedItem> it = items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CachedItem next = it.next();
                if (next.recommendationItem != null) {
                    // The listener is detached and the item reference dropped, so the holder keeps
                    // neither.
                    next.recommendationItem.setTBLNativeListener(null);
                    next.recommendationItem = null;
                }
            }
            value.a.evict(null, items);
            value.a = null;
        }
        // Both maps are emptied only after the loop has released every unit, because the loop
        // iterates over the units map.
        this.typeNames.clear();
        hashMap.clear();
        throw null;
    }
}
