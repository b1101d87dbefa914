/*
 * One click listener serving two unrelated targets, selected by kind. Kind 0 passes the
 * WorkspaceCallbacks owner and the NegativeOneUiModel payload, with the view, to
 * NegativeOneController.bindNewsSectionClick. Any other kind passes a
 * PLYSubscriptionsTvFragment.Adapter owner and PLYSubscriptionData payload to that adapter's
 * static c. Because owner and payload are untyped, callers must pair them correctly with kind, or
 * the cast fails with ClassCastException on click.
 */
package app.workspace.ui;

import android.view.View;

import easy.launcher.workspace.NegativeOneController;

import io.purchasely.models.PLYSubscriptionData;
import io.purchasely.views.subscriptions.tv.PLYSubscriptionsTvFragment;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                WorkspaceCallbacks callbacks = (WorkspaceCallbacks) owner;
                NegativeOneUiModel item = (NegativeOneUiModel) payload;
                NegativeOneController.bindNewsSectionClick(callbacks, item, view);
                break;
            }
            // Every nonzero kind lands here.
            default: {
                PLYSubscriptionsTvFragment.Adapter paywallHost = (PLYSubscriptionsTvFragment.Adapter) owner;
                PLYSubscriptionData item = (PLYSubscriptionData) payload;
                PLYSubscriptionsTvFragment.Adapter.c(paywallHost, item, view);
                break;
            }
        }
    }
}
