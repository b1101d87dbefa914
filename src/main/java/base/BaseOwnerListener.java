/*
 * Injects a BaseActivity's fields once its context is available. The listener checks and sets the
 * owner's injected flag, so later callbacks do nothing, and only for a SadPromoActivity casts the
 * generated component to SadPromoInjector.
 */
package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.promo.SadPromoActivity;

/**
 * One-time injection for the BaseActivity subclasses that have fields to inject.
 */
public final class BaseOwnerListener implements OnContextAvailableListener {
    public final BaseActivity owner;

    public BaseOwnerListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseActivity delegate = owner;
        if (delegate.injected) {
            return;
        }
        // Set before injecting, so injection is never retried, even if it throws.
        delegate.injected = true;
        // Any other subclass gets no injection, but it is still marked injected.
        if (delegate instanceof SadPromoActivity) {
            ((SadPromoInjector) delegate.generatedComponent()).injectSadPromoActivity((SadPromoActivity) delegate);
        }
    }
}
