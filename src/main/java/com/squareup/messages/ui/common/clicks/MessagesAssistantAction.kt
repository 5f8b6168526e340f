package com.squareup.messages.ui.common.clicks

/** Taps on the Messages assistant; [analyticsName] is the name logged. */
enum class MessagesAssistantAction(val analyticsName: String) {
  Assistant("Messages Assistant"),
  AssistantLink("Messages Assistant Link")
}
