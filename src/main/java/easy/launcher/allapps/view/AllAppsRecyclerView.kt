/*
 * A RecyclerView that installs OvershootEdgeEffectFactory at construction, replacing the default
 * overscroll edge effect.
 */
package easy.launcher.allapps.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.allapps.OvershootEdgeEffectFactory

class AllAppsRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    init {
        edgeEffectFactory = OvershootEdgeEffectFactory()
    }
}
