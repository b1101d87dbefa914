/*
 * Shows a premium banner with an icon, a title and up to two subtitles, inflating its layout into
 * itself and filling it from XML attributes during construction. Each text setter passes the
 * string through toSpanned. The subtitle setters hide a subtitle when its text is empty, and the
 * second subtitle also decides whether the first may use two lines.
 */
package com.prilator.premium.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.prilator.premium.R
import databinding.PremiumBannerBinding
import app.activity2.toSpanned

class PremiumBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * The binding is first used by init, so the layout is inflated and attached to this view
     * during construction.
     */
    private val binding by lazy {
        PremiumBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Attributes that are absent come back as null, which hides the matching subtitle, and the
        // typed array is recycled right after reading.
        context.obtainStyledAttributes(attrs, R.styleable.PremiumBannerView).apply {
            icon = getDrawable(R.styleable.PremiumBannerView_android_icon)
            title = getString(R.styleable.PremiumBannerView_android_title)
            subtitle1 = getString(R.styleable.PremiumBannerView_pbv_subtitle1)
            subtitle2 = getString(R.styleable.PremiumBannerView_pbv_subtitle2)
        }.recycle()
    }

    private var icon: Drawable?
        get() = binding.icon.drawable
        set(value) {
            binding.icon.setImageDrawable(value)
        }

    /**
     * The getter reads the shown text, so after a null is set it returns an empty string rather
     * than null.
     */
    var subtitle1: String?
        get() = binding.subtitle1.text.toString()
        set(value) {
            binding.subtitle1.text = value?.toSpanned(0)
            binding.subtitle1.isVisible = !value.isNullOrEmpty()
        }

    var subtitle2: String?
        get() = binding.subtitle2.text.toString()
        set(value) {
            binding.subtitle2.text = value?.toSpanned(0)
            binding.subtitle2.isVisible = !value.isNullOrEmpty()
            // Without a second subtitle the first one may use two lines
            binding.subtitle1.setLines(if (value.isNullOrEmpty()) 2 else 1)
        }

    var title: String?
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value?.toSpanned(0)
        }
}
