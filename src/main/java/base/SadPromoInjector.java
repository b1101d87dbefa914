package base;

import easy.launcher.promo.SadPromoActivity;

/**
 * Fetched from the activity component and called once per SadPromoActivity.
 */
public interface SadPromoInjector {
    void injectSadPromoActivity(SadPromoActivity activity);
}
