/*
 * Mutable holder for one recommendation item, which may be null or cleared later.
 */
package app.homepage;

import androidx.annotation.Nullable;

import com.cyratra.android.tblnative.TBLRecommendationItem;

public final class CachedItem {

    @Nullable
    public TBLRecommendationItem recommendationItem;
}
