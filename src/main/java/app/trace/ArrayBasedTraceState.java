/*
 * Holds trace state as a list of strings. It rejects a null list at construction and compares
 * equal to any TraceState whose entries list is equal.
 */
package app.trace;

import java.util.List;

public final class ArrayBasedTraceState extends TraceState {

  public final List<String> entries;

  public ArrayBasedTraceState(List<String> entries) {
    if (entries == null) {
      throw new NullPointerException("Null entries");
    }
    // Stores the caller's list as is, so later changes to that list show through getEntries.
    this.entries = entries;
  }

  @Override
  public final List<String> getEntries() {
    return entries;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality covers every TraceState subclass and is judged only by the entries.
    if (o instanceof TraceState) {
      TraceState that = (TraceState) o;
      return entries.equals(that.getEntries());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return entries.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    return "ArrayBasedTraceState{entries=" + entries + "}";
  }
}
