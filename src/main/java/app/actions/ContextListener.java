/*
 * When the activity's context becomes available, injects the activity once as a Launcher through
 * its component, using the activity's injected flag as the guard.
 */
package app.actions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.Launcher;

public final class ContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public ContextListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onContextAvailable(Context ctx) {
        // The flag is set before injecting; a BaseActivity that is not a Launcher then throws
        // ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((LauncherInjector) activity.generatedComponent()).injectLauncher((Launcher) activity);
        }
    }
}
