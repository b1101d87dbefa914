/*
 * Receives notice when a SubscriptionModel is added, changed or removed; the change callback also
 * carries an argument object of type h.
 */
package subscription;

import com.onesignal.common.modeling.h;

import consent.state.SubscriptionModel;

public interface SubscriptionListener {
    void onSubscriptionAdded(SubscriptionModel subscription);

    void onSubscriptionChanged(SubscriptionModel subscription, h args);

    void onSubscriptionRemoved(SubscriptionModel subscription);
}
