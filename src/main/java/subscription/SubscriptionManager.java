/*
 * Manages the current SubscriptionList and the push subscription model. It adds or removes SMS and
 * email subscriptions by address and updates the push token with its status; its subscriber
 * registration methods redeclare those of supertype d.
 */
package subscription;

import com.onesignal.common.events.d;

public interface SubscriptionManager extends d {
    SubscriptionList getSubscriptions();

    PushSubscriptionModel getPushSubscriptionModel();

    void setSubscriptions(SubscriptionList subscriptions);

    void addSmsSubscription(String smsNumber);

    void addEmailSubscription(String email);

    void removeSmsSubscription(String smsNumber);

    void removeEmailSubscription(String email);

    void addOrUpdatePushSubscriptionToken(String token, SubscriptionStatus type);

    @Override
    boolean getHasSubscribers();

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
