/*
 * Static helpers for native recommendation items: preparing a TBLImageView and starting its remote
 * image load, and handling a click on an item. The click path fires tracking first: an optional
 * monitor message, a pre-click report and the click pixels. It then asks the item's listener
 * whether to take over. Finally it either opens the item URL or notifies the recommendations
 * handler of the click, depending on the listener's answer, the item's origin and override flag,
 * and a global config flag.
 */
package com.cyratra.android.tblnative;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.cyratra.android.ApiMonitorBridge;
import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.cyratra.android.listeners.TBLNativeListener;
import com.cyratra.android.utils.TBLOnClickHelper;

import imageloader.ImageLoader;
import logging.Logger2;
import tracking.PixelCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public final class NativeItemUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Setup TBLImageView properties and load the remote image
     *
     * @param imageViewReference - ImageView reference
     * @param imageUrl           - remote Image URL
     */
    public static void setupImageView(TBLImageView imageViewReference,
                                      TBLRecommendationItem recommendationItem,
                                      String imageUrl,
                                      boolean shouldOverrideImageLoad,
                                      ImageLoader globalPicassoImageLoader) {
        try {
            imageViewReference.setAdjustViewBounds(true);
            // The item is attached to the view whether or not the image is loaded here.
            imageViewReference.setRecommendationItem(recommendationItem);
            // When image loading is overridden, or the URL is empty, no load starts here;
            // otherwise a failed load is reported to the item's listener through
            // ImageLoadFailureCallback.
            if (!shouldOverrideImageLoad) {
                final WeakReference<TBLNativeListener> nativeListenerWeakReference = recommendationItem.getTBLNativeListener();
                if (!TextUtils.isEmpty(imageUrl)) {
                    globalPicassoImageLoader
                            .loadImage(imageUrl, imageViewReference, true, new ImageLoadFailureCallback(imageUrl, nativeListenerWeakReference));
                }
            }
        } catch (Exception ex) {
            // Any exception, including one from a null view or item, is logged and not rethrown.
            Logger2.logException("o", ex.getMessage(), ex);
        }
    }

    public static void handleItemClick(Context context, TBLPlacement placement, TBLItemModel item,
                                       WeakReference<TBLNativeListener> listener,
                                       PixelCallback pixelCallback,
                                       TBLNetworkManager networkManager,
                                       TBLRecommendationsHandler fetchHandler,
                                       Handler mainThreadHandler) {
        final String placementId = placement.getRequestId();
        // Origin matching differs: organic is case-insensitive while network must match exactly; a
        // null origin makes both flags false.
        final boolean isOrganic = "organic".equalsIgnoreCase(item.getOrigin());
        final boolean isAudienceExchange = "network".equals(item.getOrigin());
        final boolean isDisableOverrideClickAction = Taboola.getTaboolaImpl().getNativeGlobalEPs().disableOverrideClickAction;
        final List<String> clickPixels = item.getClickTrackingPixels();
        String customData = item.getCustomData();

        // The monitor message is posted to the main thread, so it may run after the tracking calls
        // below have started.
        if (pixelCallback.isMonitorEnabled()) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Notify the monitor about the click before it is reported
                    ApiMonitorBridge monitor = pixelCallback.monitor;
                    Bundle bundle = new Bundle();
                    bundle.putString("PLACEMENT_ID_BUNDLE_KEY", placementId);
                    monitor.sendMessage(124, bundle, null);
                }
            });
        }


        // Tracking and click pixels go out before the listener is consulted, so they are sent even
        // when the listener takes over the click.
        networkManager.getTrackingHandler().reportPreClick(
                context.getApplicationContext(), item.getPublisherName(), item.getUrl(), "Taboola Android SDK - API");
        networkManager.getPixelHandler().sendPixels(mainThreadHandler, pixelCallback, clickPixels, "c");

        // Starts as true so that, with no reachable listener, the item URL is still opened.
        boolean shouldContinueWithDefaultClick = true;
        if (listener != null && listener.get() != null) {
            shouldContinueWithDefaultClick = listener.get()
                    .onItemClick(placement.getName(), item.getId(), item.getUrl(), isOrganic, customData);
        } else {
            Logger2.error("o", item.getWasBuiltFromParcelIn()
                            ? "Taboola detected item created using the Parcel mechanism but setTBLNativeListener was not called post Parcel in."
                            : "Item built using constructor with null TBLNativeListener.");
        }

        // Example: a non-organic item whose listener returns false and whose override flag is off
        // still opens its URL, while an organic item returning false gets only onNotifyClick.
        if (shouldContinueWithDefaultClick) {
            TBLOnClickHelper.openClickUrl(context, item.getUrl(), item.getForceClickOnPackage());
        } else {
            // With the global disable flag set, a network item whose listener returned false is
            // notified here and skips the organic check below.
            if (isDisableOverrideClickAction && isAudienceExchange) {
                fetchHandler.onNotifyClick(mainThreadHandler, pixelCallback, item.getOverrideBaseUrl(),
                        item.getPublisherName(), item.getApiKey(), placementId, item.getType(), item.getId());
            } else if (!isOrganic && !item.getShouldAllowNonOrganicClickOverride()) {
                Logger2.debug("o", "onItemClick: Performing default click action even though click handler returned “false”." +
                        "Can only override default click action for organic items");
                TBLOnClickHelper.openClickUrl(context, item.getUrl(), item.getForceClickOnPackage());
            } else {
                fetchHandler.onNotifyClick(mainThreadHandler, pixelCallback, item.getOverrideBaseUrl(),
                        item.getPublisherName(), item.getApiKey(), placementId, item.getType(), item.getId());
            }
        }
    }
}
