/*
 * Holds weak references to an item's thumbnail, title, description and branding views, so holding
 * it does not keep the views alive; the transient fields are skipped by Java serialization.
 */
package com.cyratra.android.tblnative;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class NativeViewHolder {
    public transient WeakReference<TBLImageView> thumbnailRef;
    public transient WeakReference<TBLTextView> titleRef;
    @Nullable
    public transient WeakReference<TBLTextView> descriptionRef;
    @Nullable
    public transient WeakReference<TBLTextView> brandingRef;

    @Nullable
    public TBLTextView getDescriptionView() {
        // Returns null both when the reference was never set and when its view has been
        // garbage-collected.
        return descriptionRef != null && descriptionRef.get() != null
                ? descriptionRef.get()
                : null;
    }

    @Nullable
    public TBLImageView getThumbnailView() {
        return thumbnailRef != null && thumbnailRef.get() != null
                ? thumbnailRef.get()
                : null;
    }

    @Nullable
    public TBLTextView getTitleView() {
        return titleRef != null && titleRef.get() != null
                ? titleRef.get()
                : null;
    }
}
