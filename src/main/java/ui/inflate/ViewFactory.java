/*
 * Callback given a view, its tag name and attributes, which answers with a boolean.
 */
package ui.inflate;

import android.util.AttributeSet;
import android.view.View;

public interface ViewFactory {

    boolean onInterceptView(View view, String name, AttributeSet attrs);

}
