/*
 * Lazily creates and caches one NetworkAvailabilityCallback built from this holder, and reports
 * whether it has been created yet; the factory function is stored alongside it.
 */
package app.search;

import android.net.Network;

import kotlin.jvm.functions.Function1;

public final class LazyNetworkHolder implements oi.g {
    public final Function1<Network, oi.x_2> factory;
    public NetworkAvailabilityCallback cachedValue;

    public LazyNetworkHolder(NetworkChangeAction factory) {
        this.factory = factory;
    }

    @Override
    public final Object getValue() {
        Object obj = cachedValue;
        if (obj == null) {
            // Built only on first access; every later call returns the cached instance.
            obj = new NetworkAvailabilityCallback(this);
            cachedValue = (NetworkAvailabilityCallback) obj;
        }
        return obj;
    }

    @Override
    public final boolean isInitialized() {
        return cachedValue != null;
    }
}
