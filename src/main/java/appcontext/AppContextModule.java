package appcontext;

import android.content.Context;

/**
 * Holds the application context that BaseApplication passes in; AppHiltComponent and
 * ViewModelFactory read it for every binding that needs a Context.
 */
public final class AppContextModule {
    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }
}
