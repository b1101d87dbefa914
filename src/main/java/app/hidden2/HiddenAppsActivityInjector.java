/*
 * Runs one-time setup for a HiddenAppsBaseActivity when its context becomes available: it casts
 * the owner's generated component to HiddenAppsView and calls refresh.
 */
package app.hidden2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.allapps.hiddenapps.HiddenAppsActivity;

// 在添加上下文感知监听器时会应用此类
public final class HiddenAppsActivityInjector implements OnContextAvailableListener {
    public final HiddenAppsBaseActivity owner;

    public HiddenAppsActivityInjector(HiddenAppsBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The owner's injected flag keeps refresh to one call even if the listener fires again.
        if (!owner.injected) {
            owner.injected = true;
            HiddenAppsView view = (HiddenAppsView) owner.generatedComponent();
            HiddenAppsActivity activity = (HiddenAppsActivity) owner;
            view.refresh();
        }
    }
}
