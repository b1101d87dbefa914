/*
 * Builds the EventFactory that callers use to create events.
 */
package events;

public interface EventFactoryProvider {
    EventFactory build();
}
