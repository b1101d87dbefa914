/*
 * Builds a Spotify playlist URL from two text fields, a username and a playlist id, in that order.
 * buildLink relies on that order, so reordering the list in createInputs would swap the path
 * segments. Both fields must be non-empty, or null is returned.
 */
package easy.launcher.qrscanner

import android.text.InputType
import androidx.fragment.app.FragmentActivity
import easy.launcher.qrscanner.view.ContentInputLayout
import app.scanner.result.LayoutProvider

class SpotifyPlaylistLink : LayoutProvider{
    override fun createInputs(activity: FragmentActivity): List<ContentInputLayout> {
        val username = ContentInputLayout(activity, null).apply {
            setLabel(activity.getString(R.string.qr_input_username))
            setHint(activity.getString(R.string.qr_input_username))
            setInputType(InputType.TYPE_CLASS_TEXT)
        }
        val playlistId = ContentInputLayout(activity, null).apply {
            setLabel(activity.getString(R.string.qr_input_playlist_id))
            setHint(activity.getString(R.string.qr_input_playlist_id))
            setInputType(InputType.TYPE_CLASS_TEXT)
        }
        // Order matters: username at index 0, playlist id at index 1.
        return listOf(username, playlistId)
    }

    /**
     * The loop halts at the first blank field, so if both are empty only the username gets the
     * error.
     */
    override fun buildLink(activity: FragmentActivity, inputs: ArrayList<ContentInputLayout>): String? {
        for (input in inputs){
            if (input.getText().isEmpty()){
                input.setError(activity.getString(R.string.required))
                return null
            }
        }

        return "https://open.spotify.com/user/" + inputs[0].getText() + "/playlist/" + inputs[1].getText()
    }
}
