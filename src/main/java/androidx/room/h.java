/*
 * Couples a target object with an integer selector so that one of ten static single-argument calls
 * can be run later as a Runnable. run casts the target to the selected branch's type and forwards
 * it. The fields are final, so running the same instance twice repeats the same call on the same
 * object.
 */
package androidx.room;

import com.applovin.impl.sdk.n;
import com.inmobi.media.d6_2;
import com.inmobi.media.w7_2;

import io.purchasely.views.presentation.containers.StackView;

/** Runs one of several single-target callbacks, selected by {@link #a}. */
public final class h implements Runnable {

    public final int a;
    public final Object b;

    /**
     * The id is the second parameter even though it is stored in the first-declared field.
     */
    public h(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                QueryInterceptorStatement.e((QueryInterceptorStatement) target);
                break;
            case 1:
                com.applovin.impl.adview.activity.b.e.s((com.applovin.impl.adview.activity.b.e) target);
                break;
            case 2:
                com.applovin.impl.adview.b_2.v((com.applovin.impl.adview.b_2) target);
                break;
            case 3:
                com.applovin.impl.mediation.g.k((com.applovin.impl.mediation.g) target);
                break;
            case 4:
                com.applovin.impl.sdk.e.f.c((com.applovin.impl.sdk.e.f) target);
                break;
            case 5:
                n.b((n) target);
                break;
            case 6:
                com.inmobi.ads.controllers.a_2.d((com.inmobi.ads.controllers.a_2) target);
                break;
            case 7:
                d6_2.c((d6_2) target);
                break;
            case 8:
                w7_2.a((w7_2) target);
                break;
            // Every id outside 0 to 8, negatives included, treats the target as a StackView.
            default:
                StackView.f((StackView) target);
                break;
        }
    }
}
