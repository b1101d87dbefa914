package app.scanner.result

import android.Manifest

/**
 * Adds the prompted permission to the event parameters.
 */
val PermissionLogger = fun(args: MutableMap<String, Any?>) {
    args.put("permission", Manifest.permission.WRITE_EXTERNAL_STORAGE.substringAfterLast('.', Manifest.permission.WRITE_EXTERNAL_STORAGE))
}
