/*
 * Names two window layers: Foreground and Background.
 */
package app.shadow;

public enum WindowLayer {
    Foreground,
    Background
}
