/*
 * Maps a QuickSetting to its value; SELECTOR is one shared instance of this mapper.
 */
package easy.launcher.workspace

import app.settings.QuickSetting

class ValueSelector : Function1<QuickSetting, Any?> {
    override fun invoke(it: QuickSetting): Any? {
        return it.value
    }

    companion object {
        val SELECTOR: ValueSelector = ValueSelector()
    }
}
