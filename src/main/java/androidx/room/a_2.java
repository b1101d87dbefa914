/*
 * Wraps one target object and an integer selector so that a call into one of several static
 * helpers can be passed around as a Runnable. run reads the selector, casts the target to the type
 * its branch expects and passes it on, so a target of the wrong type throws ClassCastException.
 */
package androidx.room;

import androidx.work.CoroutineWorker;

import com.applovin.impl.sdk.j;
import com.inmobi.media.dd_2;
import com.inmobi.media.m1_2;
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider;

import java.util.Map;

/** Runs one of several single-target callbacks, selected by {@link #a}. */
public final class a_2 implements Runnable {

    public final int a;
    public final Object b;

    /**
     * The target is the first parameter and the id the second, the reverse of the order the two
     * fields are declared in.
     */
    public a_2(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                InvalidationTracker.a((InvalidationTracker) target);
                break;
            case 1:
                CoroutineWorker.a((CoroutineWorker) target);
                break;
            case 2:
                com.applovin.impl.adview.activity.b.f.q((com.applovin.impl.adview.activity.b.f) target);
                break;
            case 3:
                com.applovin.impl.sdk.a.f.b((com.applovin.impl.sdk.a.f) target);
                break;
            case 4:
                j.h((j) target);
                break;
            case 5:
            // Id 5 and every id outside 0 to 8 share this branch; ids 6 to 8 still match their own
            // labels even though those labels appear below this one.
            default:
                me.zhanghai.android.fastscroll.b_2 scroller = (me.zhanghai.android.fastscroll.b_2) target;
                scroller.g();
                // g is called first every time; only when m is true does the code pass j and k to
                // a on f, cast to the fastscroll a_2 type, and then call e.
                if (scroller.m) {
                    ((me.zhanghai.android.fastscroll.a_2) scroller.f).a(scroller.j, scroller.k);
                    scroller.e();
                    break;
                }
                break;
            case 6:
                dd_2.a((Map) target);
                break;
            case 7:
                m1_2.c((m1_2) target);
                break;
            case 8:
                DefaultLocationProvider.a((DefaultLocationProvider) target);
                break;
        }
    }
}
