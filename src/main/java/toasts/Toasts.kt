package toasts

import android.content.Context
import android.widget.Toast

/** Shows [text] as a short toast and hands it back, so the caller can cancel it later. */
fun makeToast(context: Context, text: CharSequence): Toast =
    Toast.makeText(context, text, Toast.LENGTH_SHORT).also { it.show() }
