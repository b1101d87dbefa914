/*
 * On the first context-available callback for a HiddenAppsSelectBaseActivity, casts its generated
 * component to HiddenAppsSelectCallback and calls onSelectionApplied.
 */
package app.hidden2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.allapps.hiddenapps.HiddenAppsSelectActivity;

// 在添加上下文可用监听器时会应用此类
public final class HiddenAppsSelectInjector implements OnContextAvailableListener {
    public final HiddenAppsSelectBaseActivity owner;

    public HiddenAppsSelectInjector(HiddenAppsSelectBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The owner's injected flag makes later callbacks do nothing; the cast throws if the
        // component lacks the interface.
        if (!owner.injected) {
            owner.injected = true;
            HiddenAppsSelectCallback callback = (HiddenAppsSelectCallback)
                    owner.generatedComponent();
            HiddenAppsSelectActivity activity = (HiddenAppsSelectActivity) owner;
            callback.onSelectionApplied();
        }
    }
}
