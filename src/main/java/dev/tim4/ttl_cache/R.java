package dev.tim4.ttl_cache;

public final class R {
    private R() {
    }
}
