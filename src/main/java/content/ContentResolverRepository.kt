package content

import android.content.ContentResolver

/**
 * The device's contacts, read through the content resolver; AppHiltComponent builds it for the
 * favourite-contacts view model.
 */
class ContentResolverRepository(val contentResolver: ContentResolver)
