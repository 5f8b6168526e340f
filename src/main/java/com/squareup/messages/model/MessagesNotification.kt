/*
 * Represents a messages notification for one transcript, either a sync or a push with its
 * identifier.
 */
package com.squareup.messages.model

sealed class MessagesNotification {
  abstract val transcriptId: Long

  data class Sync(override val transcriptId: Long) : MessagesNotification()

  data class Push(
    override val transcriptId: Long,
    val pushNotificationId: String
  ) : MessagesNotification()
}
