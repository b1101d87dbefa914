package app.trace;

import context.Context2;
import core.util.CipherConfig;
import core.util.ContextLog;

import java.util.concurrent.TimeUnit;

/**
 * Builds non-recording PropagatedSpan instances, keeping only a parent SpanContext; the name,
 * attribute and timestamp setters change nothing. The context is set by setParent or reset. When
 * neither has set it, build takes it from the span in Context2.current(). Because build stores the
 * context it looks up, later builds on the same instance reuse it until setParent or reset
 * replaces it.
 */
public final class SpanBuilderImpl implements SpanBuilder
{


    /**
     * Null until set; build treats null as meaning no parent has been chosen yet.
     */
    public SpanContext spanContext;

    public SpanBuilderImpl(){ }

    @Override
    public final SpanBuilder reset()
    {
        // Resets to CipherConfig.DEFAULT_CONFIG, the same context INVALID carries, rather than to
        // null, so a build after reset does not consult the current context.
        spanContext = CipherConfig.DEFAULT_CONFIG;
        return this;
    }

    @Override
    public final SpanBuilder setName(String name)
    {
        return this;
    }

    @Override
    public final SpanBuilder setAttribute(final String key, final String value)
    {
        return this;
    }

    @Override
    public final SpanBuilder setTimestamp(long timestampNanos, TimeUnit timestampUnit)
    {
        return this;
    }

    @Override
    public final Span build()
    {
        if (spanContext == null) {
            // Falls back to INVALID's context when the current context holds no span.
            final Span maybeParent = (Span) Context2.current().get();
            spanContext = (maybeParent != null ? maybeParent : PropagatedSpan.INVALID).getSpanContext();
        }
        final SpanContext parentContext = spanContext;
        // Since we only use getSpanContext(), we do not have to create an instance of a recording Span,
        // just populate and return an instance of PropagatedSpan.
        if (parentContext == null) {
            // Reached when the chosen span's context is itself null; the builder then hands out
            // the shared INVALID span.
            ContextLog.logNullContext();
            return PropagatedSpan.INVALID;
        }
        return new PropagatedSpan(parentContext);
    }

    @Override
    public final SpanBuilder setParent(Context2 context)
    {
        if (context == null) {
            // A null parent is logged and leaves any earlier parent context in place.
            ContextLog.logNullContext();
            return this;
        }
        // A context with no span yields INVALID's context through fromContextOrNone.
        spanContext = Span.fromContextOrNone(context).getSpanContext();
        return this;
    }
}
