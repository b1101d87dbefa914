/*
 * Decides once, when the class initializes, whether view delegates work on this device, and builds
 * the delegate for the running API level. API 29 and above count as supported and API 28 as
 * unsupported, both without a probe. Older versions create a delegate and round-trip its
 * properties and recording calls, so a missing platform method surfaces as a Throwable and marks
 * the platform unsupported.
 */
package shadow;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Build;

import shadowcompat.Api28Verifier;

/**
 * Determines whether the view delegates can be used on the current Android version.
 */
public final class ShadowSupport {

    /**
     * Computed during static initialization, so the probe runs once when the class initializes.
     */
    public static final boolean SUPPORTED = isPlatformSupported();

    private static boolean isPlatformSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        // API 28 is reported unsupported here, even though createDelegate still returns a
        // ShadowApi28 for it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) return false;

        boolean verified = false;
        try {
            // Call every delegate method once so that a missing platform method fails here
            ViewDelegate delegate = createDelegate();
            // Each getter's value is written straight back, so both sides are called without
            // changing the delegate's state; for example, alpha 1.0 is set to 1.0.
            delegate.setAlpha(delegate.getAlpha());
            delegate.setCameraDistance(delegate.getCameraDistance());
            delegate.setElevation(delegate.getElevation());
            delegate.setPivotX(delegate.getPivotX());
            delegate.setPivotY(delegate.getPivotY());
            delegate.setRotationX(delegate.getRotationX());
            delegate.setRotationY(delegate.getRotationY());
            delegate.setRotationZ(delegate.getRotationZ());
            delegate.setScaleX(delegate.getScaleX());
            delegate.setScaleY(delegate.getScaleY());
            delegate.setTranslationX(delegate.getTranslationX());
            delegate.setTranslationY(delegate.getTranslationY());
            delegate.setTranslationZ(delegate.getTranslationZ());
            delegate.setOutline(null);
            delegate.setPosition(0, 0, 0, 0);
            delegate.setClipToBounds(false);
            delegate.discardDisplayList();
            delegate.getMatrix(new Matrix());
            delegate.hasDisplayList();
            // The canvas from beginRecording(0, 0) is handed back to endRecording, which exercises
            // the recording pair at zero size.
            delegate.endRecording(delegate.beginRecording(0, 0));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Api28Verifier.INSTANCE.verify(delegate);
            }
            // Reached only if no call above threw; any Throwable, including linkage errors, skips
            // it and leaves verified false.
            verified = true;
        } catch (Throwable throwable) {
        }
        return verified && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || (Boolean) ShadowReflection.supported.getValue());
    }

    /**
     * Picks ShadowApiLs below API 28, ShadowApi28 at exactly 28 and ShadowApiQ above; the NewApi
     * lint is suppressed because the newer classes are created only behind these checks.
     */
    @SuppressLint("NewApi")
    public static ViewDelegate createDelegate() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P ?
                new ShadowApiLs()
                : Build.VERSION.SDK_INT == Build.VERSION_CODES.P ?
                        new ShadowApi28() : new ShadowApiQ();
    }


}
