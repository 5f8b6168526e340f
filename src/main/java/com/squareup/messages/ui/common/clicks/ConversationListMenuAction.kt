package com.squareup.messages.ui.common.clicks

/** The conversation list's menu actions; [actionName] is the name logged. */
enum class ConversationListMenuAction(val actionName: String) {
  NewMessage("Conversation List New Message")
}
