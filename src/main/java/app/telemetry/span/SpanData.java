/*
 * Span read interface for start time, attributes and name, with a static create that passes its
 * four arguments straight to the SpanDataImpl constructor.
 */
package app.telemetry.span;

import app.telemetry.attributes.Attributes;

public interface SpanData {

    static SpanDataImpl create(int steps, long trackingTimeNs, Attributes TrackingSpans,
                           String newSlices) {
        return new SpanDataImpl(steps, trackingTimeNs, TrackingSpans, newSlices);
    }

    long getStartTimeNanos();

    Attributes getAttributes();

    String getName();
}
