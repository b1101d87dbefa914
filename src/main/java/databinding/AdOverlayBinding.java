/*
 * Holds the views of the native ad overlay so callers reach them as fields. The constructor stores
 * each one as passed, and getRoot returns the ConstraintLayout at the screen's root. Nothing is
 * looked up, checked or changed here.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of activity_native_ad_overlay, built by NativeAdOverlayActivity from its looked-up views. */
public final class AdOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView adCard;
    @NonNull
    public final ImageButton adClose;
    @NonNull
    public final LinearLayout adFrame;
    @NonNull
    public final MaterialCardView continueButton;
    @NonNull
    public final ShapeableImageView continueIcon;
    @NonNull
    public final TextView continueSubtitle;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Arguments must come in field order, since adCard and continueButton share the
     * MaterialCardView type and a swap would still compile.
     */
    public AdOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView adCard,
            @NonNull ImageButton adClose, @NonNull LinearLayout adFrame,
            @NonNull MaterialCardView continueButton, @NonNull ShapeableImageView continueIcon,
            @NonNull TextView continueSubtitle, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.adCard = adCard;
        this.adClose = adClose;
        this.adFrame = adFrame;
        this.continueButton = continueButton;
        this.continueIcon = continueIcon;
        this.continueSubtitle = continueSubtitle;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
