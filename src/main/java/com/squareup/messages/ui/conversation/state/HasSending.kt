package com.squareup.messages.ui.conversation.state

import com.squareup.messages.model.MerchantUtterance

interface HasSending {
  val queue: List<ConversationSendingQueueItem>
  /**
   * Nullable, so there may be no utterance in sending.
   */
  val sending: MerchantUtterance?
}
