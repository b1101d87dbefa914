/*
 * Handles a view click by kind and casts target to the type each branch needs: 0 forwards to c.a,
 * 1 edits a numeric keypad, 2 opens an image picker from the scanner, and any other kind goes back
 * in the welcome wizard.
 */
package com.applovin.impl.a.a.b.a

import android.content.Intent
import android.view.View
import app.databinding.NumericKeypadBinding
import easy.launcher.welcome.WelcomeWizardActivity
import app.activity2.performHapticTick
import app.scanner.fragment.ScannerScanFragment

class BackClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                c.a(target as c, view)
            }

            // Removes the last character: "123" has length 3, so subSequence(0, 2) keeps "12".
            // Empty text gives -1, which falls back to 0 and leaves the field empty.
            1 -> {
                (target as NumericKeypadBinding).apply {
                    inputField.setText(inputField.text?.subSequence(
                        0,
                        if ((inputField.text?.length?.minus(1)
                                ?: 0) < 0
                        ) 0 else inputField.text?.length?.minus(1) ?: 0
                                .coerceAtMost(inputField.text?.length ?: 0)
                    ))
                }
            }

            2 -> {
                with(target as ScannerScanFragment) {
                // view!! throws if the fragment has no view yet. The picker accepts any image
                // type, and its result is delivered through the registered launcher.
                view!!.performHapticTick()
                val pickPhoto = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
                registerGalleryForActivityResult.launch(pickPhoto)
            }
            }

            else -> {
                (target as WelcomeWizardActivity).apply {
                    onBackPressed()
                }
            }
        }
    }
}
