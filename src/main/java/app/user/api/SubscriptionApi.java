/*
 * Backend calls for subscriptions: create one for a user, yielding a string; transfer one to a
 * user with a token; update or delete one by subscription id; and look up the identity tied to a
 * subscription as a string map. Each call takes a trailing continuation argument and declares
 * BackendException.
 */
package app.user.api;

import com.onesignal.common.exceptions.BackendException;

import java.util.Map;

import oi.x_2;

import ti.d;

public interface SubscriptionApi {
    Object createSubscription(
            String appId,
            String onesignalId,
            String aliasLabel,
            Subscription subscription,
            d<? super String> continuation
    ) throws BackendException;

    Object transferSubscription(
            String appId,
            String onesignalId,
            String subscriptionId,
            String token,
            d<? super x_2> continuation
    ) throws BackendException;

    Object updateSubscription(
            String appId,
            String subscriptionId,
            Subscription subscription,
            d<? super x_2> continuation
    ) throws BackendException;

    Object deleteSubscription(
            String appId,
            String subscriptionId,
            d<? super x_2> continuation
    ) throws BackendException;

    Object getIdentityFromSubscription(
            String appId,
            String subscriptionId,
            d<? super Map<String, String>> continuation
    ) throws BackendException;
}
