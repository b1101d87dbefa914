/*
 * Holds one target object and an integer selector so that a call to one of nine static helpers can
 * be scheduled as a Runnable. run casts the target to the type the chosen branch expects and hands
 * it over, so a target that does not match throws ClassCastException.
 */
package androidx.room;

import com.applovin.impl.sdk.af_2;
import com.applovin.impl.sdk.n;
import com.inmobi.media.g6;
import com.inmobi.media.m1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.mapbox.maps.threading.AnimationThreadController;

import kotlin.jvm.functions.Function0;

/** Runs one of several single-target callbacks, selected by {@link #a}. */
public final class b_2 implements Runnable {

    public final int a;
    public final Object b;

    /**
     * The id is the second parameter, and both values are final, so running the same instance
     * again repeats the same call on the same target.
     */
    public b_2(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) target);
                break;
            case 1:
                com.applovin.impl.adview.activity.b.a_2.f((com.applovin.impl.adview.activity.b.a_2) target);
                break;
            case 2:
                com.applovin.impl.adview.activity.b.f.p((com.applovin.impl.adview.activity.b.f) target);
                break;
            case 3:
                af_2.b((n) target);
                break;
            case 4:
                com.applovin.impl.sdk.network.f.d((com.applovin.impl.sdk.network.f) target);
                break;
            case 5:
                g6.b((g6) target);
                break;
            case 6:
                m1_2.g((m1_2) target);
                break;
            case 7:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
                break;
            // Any id other than 0 to 7, negatives included, lands here and treats the target as a
            // Function0.
            default:
                AnimationThreadController.a((Function0) target);
                break;
        }
    }
}
