package easy.launcher.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Frame of the workspace's clock and widgets: the texts in it get a shadow of one colour, so they
 * stay readable over any wallpaper.
 */
class ShadowLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var shadowColor: Int = Color.TRANSPARENT

    fun setShadowColor(color: Int) {
        shadowColor = color
        applyShadow(this)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        applyShadow(child)
    }

    private fun applyShadow(view: View) {
        when (view) {
            is TextView -> view.setShadowLayer(SHADOW_RADIUS * resources.displayMetrics.density, 0f, 0f, shadowColor)
            is ViewGroup -> for (i in 0 until view.childCount) applyShadow(view.getChildAt(i))
        }
    }

    companion object {
        private const val SHADOW_RADIUS = 4f
    }
}
