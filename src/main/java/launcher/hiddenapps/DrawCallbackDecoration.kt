/*
 * RecyclerView decoration that draws nothing itself. It runs the given callback on every
 * decoration onDraw pass, which RecyclerView makes before drawing its item views.
 */
package launcher.hiddenapps

import android.graphics.Canvas
import androidx.core.widget.c
import androidx.recyclerview.widget.RecyclerView

class DrawCallbackDecoration(callback: c) : RecyclerView.ItemDecoration() {
    val callback: Runnable = callback

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        callback.run()
    }
}
