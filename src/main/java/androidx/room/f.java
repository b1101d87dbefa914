/*
 * Stores an integer selector and three objects so that one of eight static three-argument calls
 * can be deferred as a Runnable. run casts the stored objects to the types the chosen branch
 * expects and passes them on; most branches keep the stored order, but branch 4 reorders them.
 * Because the casts happen at run time, a wrong type only shows up as ClassCastException when the
 * Runnable executes, not when it is built.
 */
package androidx.room;

import android.app.Activity;
import android.content.Context;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.impl.sdk.t_2;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.inmobi.media.pc_2;
import com.inmobi.media.rc_2;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs one of several three-argument callbacks, selected by {@link #a}. */
public final class f implements Runnable {

    public final int a;
    public final Object b;
    /**
     * Holds the second argument even though it is named differently from the c field in the other
     * wrappers.
     */
    public final Object c_3;
    public final Object d;

    public f(Object first, Object second, int id, Object third) {
        this.a = id;
        this.b = first;
        this.c_3 = second;
        this.d = third;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object third = this.d;
        Object second = this.c_3;
        Object first = this.b;
        switch (id) {
            case 0:
                QueryInterceptorDatabase.b((QueryInterceptorDatabase) first, (SupportSQLiteQuery) second, (QueryInterceptorProgram) third);
                break;
            case 1:
                com.applovin.impl.mediation.g.s((com.applovin.impl.mediation.g) first, (com.applovin.impl.mediation.b.a_2) second, (Runnable) third);
                break;
            case 2:
                com.applovin.impl.privacy.a.c.f((com.applovin.impl.privacy.a.c) first, (Activity) second, (com.applovin.impl.privacy.a.c.b_2) third);
                break;
            case 3:
                t_2.a((t_2) first, (com.applovin.impl.sdk.ad.e) second, (Context) third);
                break;
            case 4:
                // Here the first stored object is a String, and it is passed as the callee's
                // second argument, after the Context from the second slot; the third object stays
                // last.
                String text = (String) first;
                FetchedAppGateKeepersManager.b((Context) second, text, (String) third);
                break;
            case 5:
                Utils.e((Callable) first, (Executor) second, (TaskCompletionSource) third);
                break;
            case 6:
                pc_2.b((String) first, (Map) second, (rc_2) third);
                break;
            // Ids 7 and above, and negative ids, land here, and the first and third objects are
            // both cast to the same onesignal a_2 type.
            default:
                com.onesignal.core.internal.application.impl.a_2.b((com.onesignal.core.internal.application.impl.a_2) first, (Runnable) second, (com.onesignal.core.internal.application.impl.a_2) third);
                break;
        }
    }
}
