/*
 * Dims this Material button to half opacity whenever it is disabled, and restores full opacity as
 * soon as it is enabled again.
 */
package com.ralvolia.feature.wallpapers.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * A button that shows itself half transparent while disabled.
 */
class AlphaDisableableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Set after the super call, so the alpha follows the state just applied.
        alpha = if (enabled) 1f else 0.5f
    }
}
