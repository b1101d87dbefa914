/*
 * When invoked, tells the workspace controller that the model at the stored position changed.
 */
package app.workspace.ui

import easy.launcher.workspace.NegativeOne

internal class ModelChangeNotifier(
    private val workspace: NegativeOne,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        workspace.controller.notifyModelChanged(position)
    }
}
