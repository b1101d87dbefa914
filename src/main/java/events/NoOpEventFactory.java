/*
 * Event factory that records nothing. newEvent returns one shared NoOpEvent whose with* methods
 * return itself and whose emit does nothing, so a full chain allocates nothing and sends nothing.
 */
package events;

import java.util.concurrent.TimeUnit;

import core.util.TypedKey;

public final class NoOpEventFactory implements EventFactory {
    public static final NoOpEventFactory INSTANCE = new NoOpEventFactory();
    /**
     * It has no fields, so one instance serves every caller.
     */
    public static final NoOpEvent NO_OP_EVENT = new NoOpEvent();

    @Override // events.EventFactory
    public final Event newEvent() {
        return NO_OP_EVENT;
    }

    public static final class NoOpEvent implements Event {
        @Override // events.Event
        public final Event withKey(String key) {
            // Returning this keeps a chain such as newEvent().withName(n).withKey(k).emit()
            // working while every argument is ignored.
            return this;
        }

        @Override // events.Event
        public final Event withName(String name) {
            return this;
        }

        @Override // events.Event
        public final Event withParam(TypedKey typedKey, Object value) {
            return this;
        }

        @Override // events.Event
        public final Event withContext(EventContext context) {
            return this;
        }

        @Override // events.Event
        public final Event withTimeout(long timeout, TimeUnit timeUnit) {
            return this;
        }

        @Override // events.Event
        public final void emit() {
        }
    }
}
