/*
 * Abstract SpanData base with no members of its own, leaving the abstract interface methods to
 * subclasses.
 */
package app.telemetry.span;

public abstract class AbstractSpanData implements SpanData {}
