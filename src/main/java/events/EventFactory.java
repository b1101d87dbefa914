/*
 * Hands out an Event on which with* calls are chained before emit.
 */
package events;

public interface EventFactory {
    Event newEvent();
}
