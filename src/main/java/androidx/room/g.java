/*
 * Pairs one target object with an integer selector so that one of nine single-argument static
 * calls can be handed off as a Runnable. run casts the target to the type the selected branch
 * expects and forwards it, so an object of another type throws ClassCastException when the
 * Runnable runs.
 */
package androidx.room;

import android.webkit.WebView;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.applovin.impl.sdk.n;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.timepicker.MaterialTimePicker;

import io.purchasely.views.presentation.containers.FrameView;

/** Runs one of several single-target callbacks, selected by {@link #a}. */
public final class g implements Runnable {

    public final int a;
    public final Object b;

    /**
     * The target comes first and the id second, matching a_2, b_2 and h.
     */
    public g(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                QueryInterceptorDatabase.c((QueryInterceptorDatabase) target);
                break;
            case 1:
                DelayMetCommandHandler.a((DelayMetCommandHandler) target);
                break;
            case 2:
                com.applovin.exoplayer2.m.a.i.a((com.applovin.exoplayer2.m.a.i) target);
                break;
            case 3:
                com.applovin.impl.adview.activity.b.e.t((com.applovin.impl.adview.activity.b.e) target);
                break;
            case 4:
                // This branch casts to the platform WebView rather than to the class whose method
                // it calls.
                com.applovin.impl.adview.b_2.t((WebView) target);
                break;
            case 5:
                n.d((n) target);
                break;
            case 6:
                StyledPlayerControlView.b((StyledPlayerControlView) target);
                break;
            case 7:
                MaterialTimePicker.Y((MaterialTimePicker) target);
                break;
            // Any id outside 0 to 7 falls through to this FrameView call.
            default:
                FrameView.e((FrameView) target);
                break;
        }
    }
}
