/*
 * Function object that looks up the "advertising_id" string in the store returned by
 * AnalyticsExtensions.getAnalytics for the captured Context. invokeSuspend has no suspension
 * point, so each run returns its result directly.
 */
package api;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import oi.x_2;

import ti.d;

import vi.e;
import vi.i;

import com.ralvolia.core.analytics.AnalyticsExtensions;

@e(c = "easy.launcher.cpa.data.CpaOffersService$api$2$2", f = "CpaOffersService.kt", l = {}, m = "invokeSuspend")
public final class AdvertisingIdLoader extends i implements Function1 {
    // Set in the constructor and passed to every copy that create makes.
    public final Context $context;

    public AdvertisingIdLoader(Context context, d<? super AdvertisingIdLoader> continuation) {
        super(1, (d) continuation);
        this.$context = context;
    }

    @Override
    public final d<x_2> create(d<?> continuation) {
        return (d<x_2>) (d) new AdvertisingIdLoader(this.$context, (d) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call runs a fresh instance built by create, so nothing carries over from one
        // invocation to the next.
        return ((AdvertisingIdLoader) (Object) create((d) obj)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ui.a_2 coroutineSingletons = ui.a_2.COROUTINE_SUSPENDED;
        c5.a_2.h(obj);
        String advertisingId = AnalyticsExtensions.getAnalytics(this.$context).getString("advertising_id", (String) null);
        // A missing entry yields a fixed placeholder string, so callers never receive null.
        return advertisingId == null ? "00000000-0000-0000-0000-000000000000" : advertisingId;
    }
}
