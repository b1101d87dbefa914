/*
 * Carries an integer selector and three objects so that one of three static three-argument calls
 * can be deferred as a Runnable. run casts the objects to the chosen branch's types and passes
 * them in stored order.
 */
package androidx.room;

import android.app.Activity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.sdk.utils.l;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;

/** Runs one of several three-argument callbacks, selected by {@link #a}. */
public final class e implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * As in d and f, the id is the third parameter, placed between the second and third arguments.
     */
    public e(Object first, Object second, int id, Object third) {
        this.a = id;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object third = this.d;
        Object second = this.c;
        Object first = this.b;
        switch (id) {
            case 0:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) first, (String) second, (Object[]) third);
                break;
            case 1:
                com.applovin.impl.mediation.g.d((com.applovin.impl.mediation.g) first, (MaxAdapterResponseParameters) second, (Activity) third);
                break;
            // Every id other than 0 and 1 reaches this branch.
            default:
                l.C((AppLovinAdViewEventListener) first, (AppLovinAd) second, (AppLovinAdView) third);
                break;
        }
    }
}
