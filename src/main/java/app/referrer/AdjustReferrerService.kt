package app.referrer

import android.app.Application

/**
 * The application Adjust is started with.
 */
class AdjustReferrerService(val context: Application)
