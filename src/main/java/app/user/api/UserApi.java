/*
 * Backend calls that create a user from aliases, subscriptions and properties, fetch a user by
 * alias label and id, and update a user's properties and language, with an option to refresh
 * device metadata. Each takes a trailing continuation; the update call also declares
 * JSONException.
 */
package app.user.api;

import com.onesignal.common.exceptions.BackendException;

import java.util.List;
import java.util.Map;

import oi.x_2;

import org.json.JSONException;

import ti.d;

public interface UserApi {
    Object createUser(
            String appId,
            Map<String, String> aliases,
            List<Subscription> subscriptions,
            Map<String, String> properties,
            d<? super User> continuation
    ) throws BackendException;

    Object getUser(
            String appId,
            String aliasLabel,
            String aliasId,
            d<? super User> continuation
    ) throws BackendException;

    Object updateUser(
            String appId,
            String aliasLabel,
            String aliasId,
            UserProperties propertiesObject,
            boolean refreshDeviceMetadata,
            UserLanguage language,
            d<? super x_2> continuation
    ) throws BackendException, JSONException;

}
