package configupdate

/**
 * The outcome of a remote config refresh that RemoteConfigWorker hands to the registered
 * extensions.
 */
sealed class ConfigUpdate {
    object Success : ConfigUpdate()
}
