package app.trace;

import context.Context2;

import java.util.concurrent.TimeUnit;

/**
 * Declares a fluent span builder whose setters return the builder for chaining. build produces the
 * Span, and reset puts the builder back to a starting state.
 */
public interface SpanBuilder
{
    SpanBuilder setParent(Context2 context);

    SpanBuilder setName(String name);

    SpanBuilder setAttribute(String key, String value);

    SpanBuilder setTimestamp(long timestampNanos, TimeUnit timestampUnit);

    Span build();

    SpanBuilder reset();
}
