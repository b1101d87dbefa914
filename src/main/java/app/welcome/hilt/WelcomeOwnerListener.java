/*
 * Injects the welcome wizard activity once, when its context first becomes available, through the
 * owner's generated component.
 */
package app.welcome.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.welcome.WelcomeWizardActivity;

public final class WelcomeOwnerListener implements OnContextAvailableListener {
    public final WelcomeWizardActivityBase owner;

    public WelcomeOwnerListener(WelcomeWizardActivityBase owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        WelcomeWizardActivityBase delegate = owner;
        if (delegate.injected) {
            return;
        }
        // Set before injecting so repeat callbacks return early; the casts throw if the component
        // or the owner has an unexpected type.
        delegate.injected = true;
        ((WelcomeWizardInjector) delegate.generatedComponent()).injectWelcomeWizard((WelcomeWizardActivity) delegate);
    }
}
