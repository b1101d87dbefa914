/*
 * Thread-safe lookup of the session for each native unit, keyed by the unit object; getRequest
 * yields null for units never stored.
 */
package com.cyratra.android.tblnative;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

public final class NativeUnitRequestRegistry {
    public final String logTag = NativeUnitRequestRegistry.class.getSimpleName();
    public final ConcurrentHashMap<TBLNativeUnit, NativeUnitSession> requestsByUnit = new ConcurrentHashMap<>();

    @Nullable
    public NativeUnitSession getRequest(TBLNativeUnit nativeUnit) {
        return requestsByUnit.get(nativeUnit);
    }
}
