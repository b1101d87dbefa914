// Stand-in for Embrace's SDK entry (io.embrace:embrace-android-sdk, crash and performance monitoring,
// an outside service): only the members the app calls. It never starts, so the app logs its
// breadcrumbs and moments locally instead.
package io.embrace.android.embracesdk;

import android.content.Context;

import java.util.Map;

public final class Embrace {
    private static final Embrace INSTANCE = new Embrace();

    public enum AppFramework { NATIVE }

    private Embrace() {
    }

    public static Embrace getInstance() {
        return INSTANCE;
    }

    public boolean isStarted() {
        return false;
    }

    public void start(Context context, boolean enableIntegrationTesting, AppFramework appFramework) {
    }

    public void setUserIdentifier(String userId) {
    }

    public String getCurrentSessionId() {
        return null;
    }

    public void addBreadcrumb(String message) {
    }

    public void logInfo(String message) {
    }

    public void logWarning(String message) {
    }

    public void logError(String message) {
    }

    public void startMoment(String name, String identifier, Map<String, ?> properties) {
    }

    public void endMoment(String name, String identifier, Map<String, ?> properties) {
    }
}
