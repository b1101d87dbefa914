package app.trace;

/**
 * Declares an empty marker interface, which TraceFlags implements.
 */
public interface TraceFlagsMarker {
}
