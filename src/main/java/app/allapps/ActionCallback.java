package app.allapps;

/**
 * Single-method callback that takes no arguments and returns nothing.
 */
public interface ActionCallback {
    void execute(); // Performs the callback action
}
