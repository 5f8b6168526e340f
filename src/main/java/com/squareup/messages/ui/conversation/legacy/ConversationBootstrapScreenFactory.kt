package com.squareup.messages.ui.conversation.legacy

import com.squareup.container.ContainerTreeKey
import com.squareup.messages.ui.conversation.ConversationProps

/** Makes the screen that opens one conversation with the given props. */
interface ConversationBootstrapScreenFactory {
  fun getBootstrapScreen(props: ConversationProps): ContainerTreeKey
}
