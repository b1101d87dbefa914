package app.view.size;

import androidx.annotation.Px;

/**
 * Models one axis of a size as either a positive pixel count or an undefined value. Pixels
 * compares and hashes by its count, while Undefined is used through a single shared instance.
 */
public abstract class Dimension {
    public static final class Pixels extends Dimension {
        public final int px;

        public Pixels(@Px int px) {
            this.px = px;
            // Zero or negative counts throw, so every Pixels that exists has px of at least 1.
            if (px <= 0) {
                throw new IllegalArgumentException("px must be > 0.".toString());
            }
        }

        @Override
        public final boolean equals(final Object other) {

            return (this == other || (other instanceof Pixels && px == ((Pixels) other).px));
        }

        @Override
        public final int hashCode() {
            return px;
        }

        @Override
        public final String toString() {
            return String.valueOf(px);
        }
    }

    public static final class Undefined extends Dimension {

        /**
         * Undefined keeps Object equality, so comparisons only hold when everyone uses this shared
         * INSTANCE.
         */
        public static final Undefined INSTANCE = new Undefined();



        @Override
        public final String toString() {
            return "Dimension.Undefined";
        }
    }
}
