/*
 * Event-notifier contract that adds a start-time getter to the subscribe, unsubscribe and
 * has-subscribers methods it redeclares from its parent interface.
 */
package app.events;

import com.onesignal.common.events.IEventNotifier;

public interface TrackedEventSource extends IEventNotifier {
    @Override
    boolean getHasSubscribers();

    long getStartTime();

    @Override
    void subscribe(Object object);

    @Override
    void unsubscribe(Object object);
}
