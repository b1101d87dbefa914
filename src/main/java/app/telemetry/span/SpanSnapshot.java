/*
 * Read-only view of a span's timing, events, links, attributes, name and status.
 */
package app.telemetry.span;

import app.telemetry.attributes.Attributes;
import app.trace.TraceCollection;

import core.util.TraceIdentity;

import java.util.List;

public interface SpanSnapshot {
    TraceCollection getEvents();

    TraceCollection getLinks();

    long getStartNanos();
    long getEndNanos();

    /**
     * Casts the links collection to TraceIdentity, so any other links type throws
     * ClassCastException.
     */
    default String getTraceId() {return ((TraceIdentity) getLinks()).traceId;}

    List<SpanData> getEventList();
    Attributes getAttributes();
    String getName();
    EetNewsRepository getStatus();

} // SpanSnapshot
