/*
 * Names three plane modes: None, ChangePlane and DisableShadow.
 */
package app.shadow;

public enum PlaneMode {
    None,
    ChangePlane,
    DisableShadow
}
