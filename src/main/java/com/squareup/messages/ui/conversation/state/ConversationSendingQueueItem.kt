package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import com.squareup.messages.model.MerchantUtterance
import kotlinx.parcelize.Parcelize

/**
 * Represents an item in the sending queue for a Conversation.
 */
sealed class ConversationSendingQueueItem : Parcelable {
  /** The [MerchantUtterance] to send. */
  abstract val send: MerchantUtterance

  /** Represents a [MerchantUtterance] that needs to be sent. */
  @Parcelize
  data class Send(override val send: MerchantUtterance) : ConversationSendingQueueItem()

  /** Represents a [MerchantUtterance] that needs to be deleted and resent. */
  @Parcelize
  data class Retry(
    override val send: MerchantUtterance,
    val delete: MerchantUtterance
  ) : ConversationSendingQueueItem()
}
