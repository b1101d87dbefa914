/*
 * Full-screen dialog hosting a stories view for a classicUnit, with a content frame and a loading
 * spinner taken from its layout. While a backListener is set, the back key is consumed and passed
 * on to a bridge object reached from that listener. Dismissing clears both the listener and the
 * held Context.
 */
package stories2;

import ai.m;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.cyratra.android.R;
import com.cyratra.android.TBLClassicUnit;

import pa.c;

import ra.h$a$c;

public final class StoriesDialog extends AlertDialog {
    public final TBLClassicUnit classicUnit;
    public Context context;
    @Nullable public BackKeyTarget backListener;

    public FrameLayout contentView;
    public ProgressBar progressBar;

    public StoriesDialog(Context context, TBLClassicUnit classicUnit) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.classicUnit = classicUnit;
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        context = null;
        backListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_stories);
        contentView = findViewById(R.id.dialog_content_view);
        // Both views are null until onCreate has run.
        progressBar = findViewById(R.id.loading_progress_bar);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && backListener != null) {
            // The cast to h$a$c throws ClassCastException if backListener is any other
            // BackKeyTarget.
            c bridge = ((h$a$c) backListener).this$1.this$0.b.g;
            if (bridge != null && bridge.c != null) {
                m.d("c", "TBLStoriesUnit | storiesNativeBackClicked.");
                bridge.c.storiesNativeBackClicked();
            } else if (bridge != null) {
                m.e("c", "Issue with click | ClassicUnitsWebViewManager is null.");
            }
            m.d("a", "Physical back button was pressed");
            // The key counts as handled even when no bridge is reached, so the default back
            // handling in super.onKeyDown is skipped whenever a listener is set.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Marker type for backListener; it declares no methods.
     */
    public interface BackKeyTarget {}
}
