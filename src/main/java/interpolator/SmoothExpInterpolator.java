/*
 * Maps animation progress through f(x) = 10x + 1 − 100^−x, mirrored as 1 − f(1 − t) and scaled by
 * 1/f(1).
 */
package interpolator;

import android.animation.TimeInterpolator;

import kotlin.comparisons.ComparisonsKt;

public final class SmoothExpInterpolator implements TimeInterpolator {
    /**
     * f(1) = 10 + 1 − 0.01 = 10.99, so normalizer ≈ 0.091 and t = 0 maps to 0.
     */
    public final float normalizer = 1.0f / (expInterpolate(1.0f, 100));

    private float expInterpolate(float t, int fraction) {
        return 10 * t + (-(float) Math.pow((float) fraction, -t) + 1);
    }

    @Override
    public final float getInterpolation(float t) {
        // For t = 0.5, f(0.5) = 5 + 1 − 0.1 = 5.9, giving 1 − 5.9 × 0.091 ≈ 0.46; t equal to 1
        // returns 1 directly.
        return ComparisonsKt.compareValues(Float.valueOf(t), Float.valueOf(1.0f)) != 0 ? 1.0f - (expInterpolate(1.0f - t, 100) * normalizer) : 1.0f;
    }
}
