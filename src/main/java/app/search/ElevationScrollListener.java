/*
 * Fades the sponsored article title in as the app bar lifts, using the lift elevation as the
 * title's alpha.
 */
package app.search;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.SponsoredArticleBinding;

public final class ElevationScrollListener implements AppBarLayout.LiftOnScrollListener {
    public final SponsoredArticleBinding binding;

    public ElevationScrollListener(SponsoredArticleBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onUpdate(float elevation, int backgroundColor) {
        timber.log.Timber.d("onCreate: elevation: " + elevation + ", backgroundColor: " + backgroundColor);

        // Clamped to 0..1, so an elevation of 0.4 gives alpha 0.4, and an elevation of 1 or more
        // gives full opacity.
        @SuppressWarnings("NumericCastThatLosesPrecision") var titleAlpha = (float) Math.max(0, Math.min(1.0, elevation));
        binding.titleText.setAlpha(titleAlpha);
    }
}
