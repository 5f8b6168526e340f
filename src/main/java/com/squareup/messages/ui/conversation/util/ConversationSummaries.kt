/*
 * Derives a conversation's customer token: only ordinary conversations carry a customer, so
 * synthetic and orphan conversations yield null.
 */
package com.squareup.messages.ui.conversation.util

import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.ConversationType

object ConversationSummaries {

  val ConversationSummary.customerToken: String?
    get() = when (val conversationType = type) {
      is ConversationType.Ordinary -> conversationType.customer.token
      ConversationType.Synthetic, ConversationType.Orphan -> null
    }
}
