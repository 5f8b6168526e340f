package com.squareup.messages.ui.common.clicks

import com.squareup.protos.messenger.v2.Medium

/** A conversation's menu actions; [actionName] is the name logged. */
sealed class ConversationMenuAction(val actionName: String) {
  /** The overflow menu opened. */
  object MenuOverflow : ConversationMenuAction("Conversation Menu Overflow")

  /** The conversation moved to [newMedium]. */
  data class MediumSelector(val newMedium: Medium) : ConversationMenuAction("Conversation Medium Selector")

  /** The customer's profile opened, for the customer with [customerId] if known. */
  data class ViewProfile(val customerId: String?) : ConversationMenuAction("Conversation View Profile")
}
