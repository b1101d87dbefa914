package helpers

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import easy.launcher.news.R

/** Shows [text] in a snackbar on [view] with an Undo action that runs [action]. */
fun showSnackbarWithAction(activity: Activity, view: View, text: String, action: () -> Unit): Snackbar =
    Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        .setAction(activity.getString(R.string.action_undo)) { action() }
        .also { it.show() }
