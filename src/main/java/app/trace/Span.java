package app.trace;

import context.Context2;
import context.ContextElement;
import core.util.ContextLog;
import core.util.TypedKey;
import io.opentelemetry.api.trace.StatusCode;
import app.telemetry.attributes.AttributeKey;
import app.telemetry.attributes.ImmutableAttributes;

import java.util.concurrent.TimeUnit;

/**
 * Defines the span API stored in a Context2, where default methods funnel convenience calls into a
 * few abstract operations. String attributes and the sequence id go through setAttributeValue.
 * Events with no attributes go through addNamedEvent or addEventWithAttributes with
 * ImmutableAttributes.EMPTY. setStatus goes through withStatus. The static fromContextOrNone reads
 * a span back out of a context and substitutes PropagatedSpan.INVALID when there is none.
 */
public interface Span extends ContextElement {

    SpanContext getSpanContext();

    boolean isRecording();

    <T> Span setAttributeValue(final AttributeKey<T> key, T value);

    default void setAttribute(final String key, final String value)
    {
        // Wraps the plain key via AttributeKey.fromString, so an implementation only has to handle
        // typed keys.
        setAttributeValue(AttributeKey.fromString(key), value);
    }

    Span withStatus(final StatusCode status);

    default void setStatus(final StatusCode status)
    {
        // The span returned by withStatus is discarded.
        withStatus(status);
    }

    Span addNamedEvent(final ImmutableAttributes attributes, final String name);

    default void addEvent(final String name)
    {

        addNamedEvent(ImmutableAttributes.EMPTY, name);
    }

    void endAt(final long timestamp, final TimeUnit unit);

    void end();

    default Span addLinks(final ImmutableAttributes attributes)
    {
        // Each attribute pair is passed to setAttributeValue on this span through
        // AttributeConsumer in mode 0; an empty set skips building the consumer.
        if (!attributes.isEmpty()) {
            attributes.forEach(new AttributeConsumer(this, 0));
        }
        return this;
    }

    default void addEventAt(final String name, final long timestamp, final TimeUnit unit)
    {
        addEventWithAttributes(name, ImmutableAttributes.EMPTY, timestamp, unit);
    }

    Span addEventWithAttributes(final String name, final ImmutableAttributes attributes,
                                      final long timestamp, final TimeUnit unit);

    default void setSequenceId(final long sequenceId)
    {
        // A new key is built on every call, and the long is boxed to match its Long type.
        final TypedKey<Long> attributedKey =
                new TypedKey<>(3, "emb.sequence_id");
        setAttributeValue(attributedKey, sequenceId);
    }


    @Override
    default Context2 withSpan(Context2 context2)
    {

        // Puts this span into the given context through Context2.with and returns whatever that
        // call gives back.
        return context2.with(this);

    }

    /**
     * Returns the span stored in the context, or {@link PropagatedSpan#INVALID} if there is none.
     */
    static Span fromContextOrNone(final Context2 context) {

        // A null context is logged and treated as holding no span, rather than failing.
        if (context == null) {
            ContextLog.logNullContext();
            return PropagatedSpan.INVALID;
        }


        // Whatever element the context holds is cast to Span; an empty context yields INVALID.
        final Span spanValue = (Span) context.get();
        return spanValue == null ? PropagatedSpan.INVALID : spanValue;
    }
}
