package app.trace;

/**
 * Creates a span builder for a given span name.
 */
public interface SpanBuilderProvider {

    SpanBuilder createSpanBuilder(String name);


}
