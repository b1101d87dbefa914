/*
 * Lists the three subscription channels: email, SMS and push.
 */
package subscription;

public enum SubscriptionType {
    EMAIL,
    SMS,
    PUSH
}
