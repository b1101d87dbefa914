/*
 * Builder-style event: each with* call returns an Event so that calls chain, and emit ends the
 * chain.
 */
package events;

import java.util.concurrent.TimeUnit;

import core.util.TypedKey;

public interface Event {
    void emit();

    Event withContext(EventContext context);

    Event withKey(String key);

    Event withName(String name);

    Event withParam(TypedKey typedKey, Object value);

    Event withTimeout(long timeout, TimeUnit timeUnit);
}
