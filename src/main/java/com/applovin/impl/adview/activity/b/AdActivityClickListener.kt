/*
 * Handles a view click by kind: 0 forwards to a_2.h, 1 forwards to DeviceAuthDialog.c0 with the
 * view, and any other kind types 5 on a numeric keypad.
 */
package com.applovin.impl.adview.activity.b

import android.view.View
import com.facebook.login.DeviceAuthDialog
import app.databinding.NumericKeypadBinding

class AdActivityClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                a_2.h(target as a_2, view)
            }
            1 -> {
                DeviceAuthDialog.c0(target as DeviceAuthDialog, view)
            }
            else -> {
                (target as NumericKeypadBinding).apply {
                    // Appends to the existing text rather than replacing it.
                    inputField.append("5")
                }
            }
        }
    }
}
