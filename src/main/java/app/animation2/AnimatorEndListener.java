/*
 * Declares a callback pair: one hook for the start, one for the end.
 */
package app.animation2;

public interface AnimatorEndListener {
    void onStart();

    void onEnded();
}
