package com.squareup.messages.ui.conversation.state

import com.squareup.messages.model.MerchantUtterance

interface HasSending {
  val queue: List<ConversationSendingQueueItem>
  /** The utterance being sent; both sending states hold one. */
  val sending: MerchantUtterance
}
