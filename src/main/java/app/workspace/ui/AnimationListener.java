/*
 * Callbacks marking an animation's start, each progress value, and end.
 */
package app.workspace.ui;

public interface AnimationListener {

    void onStart();

    void onProgress(float t);

    void onEnd();

}
