/*
 * Contract to track, flush and look up events by name.
 */
package events2;

public interface EventSink {
    void track(Object context, String event, long time);

    void flush();

    <T> T get(String event);
}
