package app.trace;

import java.util.Collections;

/**
 * Holds a shared trace state with no entries, backed by the immutable empty list.
 */
public final class TraceStates {


  public static final ArrayBasedTraceState EMPTY =
      new ArrayBasedTraceState(Collections.emptyList());

}
