/*
 * Supplies a single provider whose build returns NoOpEventFactory.INSTANCE, for code that takes an
 * EventFactoryProvider but should record no events.
 */
package events;

public final class NoOpEvents {
    public static final NoOpFactoryProvider FACTORY_PROVIDER = new NoOpFactoryProvider();

    public static final class NoOpFactoryProvider implements EventFactoryProvider {
        @Override // events.EventFactoryProvider
        public final EventFactory build() {
            return NoOpEventFactory.INSTANCE;
        }
    }
}
