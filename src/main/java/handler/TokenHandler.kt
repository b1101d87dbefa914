package handler

/**
 * Told by MessagingService when FCM issues a new token.
 */
interface TokenHandler {
    fun handleNewToken()
}
