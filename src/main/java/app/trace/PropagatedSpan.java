package app.trace;

import core.util.CipherConfig;
import io.opentelemetry.api.trace.StatusCode;
import app.telemetry.attributes.AttributeKey;
import app.telemetry.attributes.ImmutableAttributes;

import java.util.concurrent.TimeUnit;

/**
 * Represents a span that only carries a SpanContext. It never records, and each mutating method
 * does nothing; those that return a Span return this same instance. It also overrides the Span
 * defaults, so calls such as addLinks or setAttribute do no work here. SpanBuilderImpl.build hands
 * out instances of it, and Span.fromContextOrNone falls back to INVALID.
 */
public final class PropagatedSpan implements Span {

    /**
     * Shared fallback span built with CipherConfig.DEFAULT_CONFIG as its context, returned
     * wherever no span or context is found.
     */
    public static final PropagatedSpan INVALID = new PropagatedSpan(CipherConfig.DEFAULT_CONFIG);

    public final SpanContext spanContext;

    public PropagatedSpan(final SpanContext spanContext)
    {
        this.spanContext = spanContext;
    }

    @Override
    public final SpanContext getSpanContext()
    {
        return spanContext;
    }

    @Override
    public final boolean isRecording()
    {
        // Always false, telling callers that attributes and events set on this span are dropped.
        return false;
    }

    @Override
    public final <T> Span setAttributeValue(final AttributeKey<T> key, T value)
    {
        return this;
    }

    @Override
    public final Span withStatus(StatusCode status)
    {
        return this;
    }

    @Override
    public final void setStatus(StatusCode status) { }

    @Override
    public final void setAttribute(final String key, final String value) { }

    @Override
    public final Span addEventWithAttributes(
            final String name, final ImmutableAttributes attributes, final long timestampNanos, final TimeUnit timestampUnit
    ) {
        return this;
    }

    @Override
    public final void addEventAt(final String name, final long timestampNanos, final TimeUnit timestampUnit) { }

    @Override
    public final void addEvent(final String name) { }

    @Override
    public final Span addNamedEvent(final ImmutableAttributes attributes, final String name)
    {
        return this;
    }

    @Override
    public final void endAt(final long timestamp, final TimeUnit unit) { }

    @Override
    public final void end() { }

    @Override
    public final void setSequenceId(final long sequenceId) { }

    @Override
    public final Span addLinks(final ImmutableAttributes attributes)
    {
        return this;
    }

    @Override
    public final String toString()
    {
        return "PropagatedSpan{" + spanContext + "}";
    }
}
