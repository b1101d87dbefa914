package app.trace;

/**
 * Lists the five roles a span can play: internal, server, client, producer and consumer.
 */
public enum SpanKind {
    INTERNAL,
    SERVER,
    CLIENT,
    PRODUCER,
    CONSUMER
}
