package com.squareup.messages.ui.conversation.legacy

/** Marks the screens that open a conversation, which need messenger access rather than customers. */
interface IsConversationBootstrapScreen
