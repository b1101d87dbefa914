/*
 * Adapts a Kotlin function to the Play tasks OnSuccessListener, handing the delivered
 * AppUpdateInfo straight to it.
 */
package app.update

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

public class UpdateCheckSuccessListener(
    public val function: (AppUpdateInfo) -> Unit,
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        this.function(info)
    }
}
