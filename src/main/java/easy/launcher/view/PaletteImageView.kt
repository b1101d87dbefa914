package easy.launcher.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.palette.graphics.Palette
import com.google.android.material.imageview.ShapeableImageView

open class PaletteImageView(context: Context, attrs: AttributeSet?) :
    ShapeableImageView(context, attrs) {

    var palette: Palette? = null
    /**
     * Callback invoked after palette has been generated.
     */
    var listener: (Palette) -> Unit = DefaultPaletteListener
        set(value) {
            // A palette generated before the listener was assigned is delivered to the new
            // listener at once, so late listeners still get a result.
            palette?.also(value)
            field = value
        }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // A null bitmap clears the image but keeps the previous palette.
        if (bm != null) {
            Palette.from(bm).generate(PaletteReadyListener(this))
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Drawables that cannot be turned into a bitmap skip palette generation.
        drawable?.toBitmapOrNull()?.apply {
            Palette.from(this).generate(PaletteReadyListener(this@PaletteImageView))
        }
    }

    /** Keeps the generated palette on the view and hands it to the view's listener. */
    class PaletteReadyListener(private val view: PaletteImageView) : Palette.PaletteAsyncListener {
        override fun onGenerated(palette: Palette?) {
            if (palette != null) {
                view.palette = palette
                view.listener(palette)
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
        object DefaultPaletteListener : (Palette) -> Unit {
            override fun invoke(palette: Palette) {
            }
        }
    }

}
