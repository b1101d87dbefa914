package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that hold a single ImageView named searchVoice.
 */
public abstract class SingleImageBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.ImageView searchVoice;

    public SingleImageBinding(Object _bindingComponent, android.view.View _root
        , android.widget.ImageView searchVoice) {
        // 0 observed fields, so no field listeners are created.
        super(_bindingComponent, _root, 0);
        this.searchVoice = searchVoice;
    }

}
