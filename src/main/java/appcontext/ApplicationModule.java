/*
 * Supplies the Application binding from the context held by AppContextModule.
 */
package appcontext;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;

/**
 * Provides the Application from the context module.
 */
public final class ApplicationModule {
    private ApplicationModule() {
    }

    public static Application provideApplication(AppContextModule module) {
        // A null result throws here, not later in a binding that uses it.
        return Preconditions.checkNotNullFromProvides(Contexts.getApplication(module.context));
    }
}
