/*
 * Passes image-load failures to the recommendation item's native listener. The listener is held
 * weakly, so this callback does not keep it alive, and successful loads are ignored. The listener
 * receives the image URL as a Uri and the loader's message wrapped in a RuntimeException; when no
 * listener is reachable, only an error is logged.
 */
package com.cyratra.android.tblnative;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.cyratra.android.listeners.TBLNativeListener;

import imagecallback.ImageLoadCallback;
import logging.Logger2;

import java.lang.ref.WeakReference;

public final class ImageLoadFailureCallback implements ImageLoadCallback {
    public final String imageUrl;
    public final WeakReference<TBLNativeListener> listenerRef;

    public ImageLoadFailureCallback(String url, WeakReference<TBLNativeListener> nativeListenerWeakReference) {
        this.imageUrl = url;
        this.listenerRef = nativeListenerWeakReference;
    }

    @Override
    public void onSuccess(Bitmap result) {
        // do nothing
    }

    @Override
    public void onFailure(final String errorMessage) {
        // A null or empty URL becomes Uri.EMPTY instead of being parsed.
        final Uri url = !TextUtils.isEmpty(imageUrl) ? Uri.parse(imageUrl) : Uri.EMPTY;
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onImageLoadFailed(
                    url,
                    new RuntimeException(errorMessage)
            );
        } else {
            Logger2.error("o", "Unable to call onImageLoadFailed, TBLNativeListener is null");
        }
    }
}
