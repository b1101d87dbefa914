/*
 * Runnable that carries a kind code and two untyped arguments. On run it casts both arguments to
 * the types that kind's branch expects and passes them to one static call. One class can thus
 * stand for several small deferred tasks.
 */
package androidx.camera.core.imagecapture;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.widget.ImageView;

import androidx.camera.core.ImageProxy;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.room.QueryInterceptorDatabase;

import com.applovin.impl.adview.activity.b.a_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.facebook.appevents.AppEventsLoggerImpl;

public final class n implements Runnable {
    /**
     * Selects the branch in run: 0 to 5 each pick their own call, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int a;
    /**
     * Cast in run to the type its branch expects; a mismatched type raises ClassCastException only
     * when run executes, not at construction.
     */
    public final Object b;
    public final Object c;

    public n(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object second = this.c;
        Object first = this.b;
        switch (kind) {
            case 0:
                TakePictureRequest.c((TakePictureRequest) first, (ImageProxy) second);
                return;
            case 1:
                LocationManagerCompat.a((Consumer) first, (Location) second);
                return;
            case 2:
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) first, (String) second);
                return;
            case 3:
                AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) first, (a_2) second);
                return;
            case 4:
                {
                    ImageView view = (ImageView) first;
                    ImageViewUtils.g((Uri) second, view);
                    return;
                }
            case 5:
                AppEventsLoggerImpl.Companion.b((Context) first, (AppEventsLoggerImpl) second);
                return;
            default:
                com.inmobi.ads.controllers.a_2.a((Context) first, (com.inmobi.ads.controllers.a_2) second);
                return;
        }
    }
}
