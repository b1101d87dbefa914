/*
 * Bundles the given LauncherApis with a FileCache that is created fresh for each instance and
 * exposed through the EventSink-typed dataStore field.
 */
package launcher;

import com.ralvolia.api.launcher.LauncherApis;

import events2.EventSink;

import cache.FileCache;

public final class LauncherContext {
    public final LauncherApis launcherApis;
    public final EventSink dataStore;

    public LauncherContext(LauncherApis launcherApis) {
        this.launcherApis = launcherApis;
        this.dataStore = new FileCache();
    }
}
