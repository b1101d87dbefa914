/*
 * Declares the same two hooks, start then end, as its own listener type.
 */
package app.animation2;

public interface AnimatorStateListener {
    void onStart();

    void onEnded();
}
