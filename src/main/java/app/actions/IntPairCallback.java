/*
 * Extends AnimationListener with one setter that takes a top offset and a bottom offset.
 */
package app.actions;

import app.workspace.ui.AnimationListener;

public interface IntPairCallback extends AnimationListener {
    void setTopOffset(int top, int bottom);
}
