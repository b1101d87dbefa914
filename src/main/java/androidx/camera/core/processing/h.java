/*
 * A single-object Runnable that picks one of twelve actions by tag. Tags 0 to 10 each forward the
 * target to one method. Any other tag treats the target as the news-following activity and
 * switches its screen to an error state. Only the target and the tag are stored, so no action
 * takes any other input.
 */
package androidx.camera.core.processing;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.room.QueryInterceptorDatabase;

import com.applovin.impl.sdk.q_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.bolts.CancellationTokenSource;
import com.inmobi.media.b0_2;
import com.inmobi.media.e9_2;
import com.inmobi.media.n6_2;

import easy.launcher.news.R;
import easy.launcher.news.ui.EetNewsFollowingActivity;
import easy.launcher.news.ui.widget.EmptyTextView;

import app.binding3.NewsDetailListBinding;

// Runs one of several deferred calls, chosen by tag.
public final class h implements Runnable {
    public final Object target;
    /**
     * Any value outside 0 to 10, negatives included, reaches the default branch. There the target
     * must be an EetNewsFollowingActivity, or the cast fails.
     */
    public final int tag;

    public h(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public final void run() {
        switch (this.tag) {
            // Case 0 calls an instance method on the surface rather than a static helper that
            // takes it.
            case 0:
                ((SettableSurface) this.target).decrementUseCount();
                return;
            case 1:
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) this.target);
                return;
            case 2:
                com.applovin.exoplayer2.ui.f.u((com.applovin.exoplayer2.ui.f) this.target);
                return;
            case 3:
                com.applovin.impl.sdk.a.h.v((com.applovin.impl.sdk.a.h) this.target);
                return;
            case 4:
                com.applovin.impl.sdk.b.b_2.d((com.applovin.impl.sdk.b.b_2) this.target);
                return;
            case 5:
                q_2.i((q_2) this.target);
                return;
            case 6:
                MaxNativeAdView.a((MaxNativeAdView) this.target);
                return;
            case 7:
                CancellationTokenSource.b((CancellationTokenSource) this.target);
                return;
            case 8:
                b0_2.a((b0_2) this.target);
                return;
            case 9:
                e9_2.C((e9_2) this.target);
                return;
            case 10:
                n6_2.a((n6_2) this.target);
                return;
            default:
                // Hide the progress bar and show the error state.
                EetNewsFollowingActivity activity = (EetNewsFollowingActivity) this.target;
                // The binding is checked before every use, so if the activity has no binding this
                // branch changes nothing and returns.
                View progressBar = activity.binding == null ? null : activity.binding.progressBar;
                if (progressBar != null) {
                    // GONE rather than INVISIBLE also frees the progress bar's space in the
                    // layout.
                    progressBar.setVisibility(View.GONE);
                }
                // The binding is read again instead of reusing the earlier check, so binding and
                // emptyText are each null-checked on their own.
                NewsDetailListBinding binding = activity.binding;
                if (binding != null) {
                    EmptyTextView emptyText = binding.emptyText;
                    if (emptyText != null) {
                        // ContextCompat.getDrawable resolves the icon against the activity's theme
                        // on all API levels. The message comes from string resources, so it
                        // follows the device locale.
                        emptyText.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_baseline_running_with_errors_24));
                        emptyText.setText(activity.getString(R.string.toast_an_error_occurred));
                        // The view is made visible last, after its icon and text are already set.
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }
                return;
        }
    }
}
