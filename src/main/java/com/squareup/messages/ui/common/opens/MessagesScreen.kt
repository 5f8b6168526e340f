package com.squareup.messages.ui.common.opens

/** The screens of Messages whose opening is logged; [analyticsName] is the name logged. */
sealed class MessagesScreen(val analyticsName: String) {
  object ConversationsList : MessagesScreen("Conversations List")

  /** The conversation [conversationId]. */
  data class Conversation(val conversationId: String) : MessagesScreen("Conversation")

  object SendCouponModal : MessagesScreen("Send Coupon Modal")
}
