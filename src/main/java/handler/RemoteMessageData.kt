package handler

/**
 * A topic message as MessagingService hands it to a TopicMessageHandler: the sender topic
 * ("/topics/…"), the title and text from the data payload, and the whole payload.
 */
data class RemoteMessageData(
    val topic: String,
    val title: String?,
    val data: Map<String, String>,
    val text: String?,
)
