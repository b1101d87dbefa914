/*
 * Backend calls that set aliases under a label for a user id, yielding a string map, and delete an
 * alias label. Each call takes a trailing continuation and declares BackendException.
 */
package app.user.api;

import com.onesignal.common.exceptions.BackendException;

import java.util.Map;

import oi.x_2;

import ti.d;

public interface AliasApi {
    Object setAlias(
            String appId,
            String onesignalId,
            String aliasLabel,
            Map<String, String> aliases,
            d<? super Map<String, String>> continuation
    ) throws BackendException;

    Object deleteAlias(
            String appId,
            String onesignalId,
            String subscriptionId,
            String label,
            d<? super x_2> continuation
    ) throws BackendException;
}
