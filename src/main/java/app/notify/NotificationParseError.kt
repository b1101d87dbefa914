package app.notify

/** A push message whose content could not be read, reported with the failure as its cause. */
class NotificationParseError(cause: Throwable) : Exception(cause.message, cause)
