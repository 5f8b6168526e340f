package com.squareup.messages.ui.conversation

/** The button at the start of a conversation's toolbar: back, close, or none at all. */
enum class ConversationUpButton {
  Back,
  Close,
  None
}
