package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import com.squareup.messages.model.MerchantUtterance
import kotlinx.parcelize.Parcelize

/**
 * Represents the state of a conversation when it sending utterances.
 */
sealed class ConversationSendingState : Parcelable {
  /** Represents the state of a conversation while it is not sending an utterance. */
  @Parcelize
  object NotSending : ConversationSendingState()

  /** Represents the state of a conversation when it needs to send an utterance. */
  @Parcelize
  data class Sending(
    /** The [MerchantUtterance] to send. */
    override val sending: MerchantUtterance,
    /** An ordered list of [ConversationSendingQueueItem]s to be executed after this one. */
    override val queue: List<ConversationSendingQueueItem> = emptyList()
  ) : ConversationSendingState(), HasSending {
    init {
      // consumeLatest reads clientId with !! to match the sent utterance against incoming
      // summaries, so a state without one is rejected here with IllegalArgumentException.
      requireNotNull(sending.clientId) { "The sending utterance must have a clientId." }
    }
  }

  /** Represents the state of a conversation when it needs to retry an utterance. */
  @Parcelize
  data class Retrying(
    /** The [MerchantUtterance] to send. */
    override val sending: MerchantUtterance,
    /** An ordered list of [ConversationSendingQueueItem]s to be executed after this one. */
    override val queue: List<ConversationSendingQueueItem> = emptyList(),
    /** The [MerchantUtterance] to be deleted. */
    val deleting: MerchantUtterance
  ) : ConversationSendingState(), HasSending {
    init {
      // Same rule as Sending: consumeLatest needs clientId to tell when the resent utterance has
      // arrived.
      requireNotNull(sending.clientId) { "The sending utterance must have a clientId." }
    }
  }
}
