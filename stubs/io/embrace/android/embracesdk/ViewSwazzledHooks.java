// Stand-in for Embrace's click hooks (io.embrace:embrace-android-sdk, crash and performance
// monitoring, an outside service): only the hook the app's click listeners call. It records nothing.
package io.embrace.android.embracesdk;

import android.view.View;

public final class ViewSwazzledHooks {
    private ViewSwazzledHooks() {
    }

    public static final class OnClickListener {
        private OnClickListener() {
        }

        public static void _preOnClick(View.OnClickListener listener, View view) {
        }
    }
}
