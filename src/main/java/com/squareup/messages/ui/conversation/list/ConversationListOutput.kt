/*
 * Output events the conversation list emits: taps on the active header or send-message button, and
 * a newly selected conversation summary.
 */
package com.squareup.messages.ui.conversation.list

import com.squareup.messages.model.ConversationSummary

sealed class ConversationListOutput {
    object ActiveHeaderTapped : ConversationListOutput()
    object SendMessageTapped : ConversationListOutput()
    data class SelectionChanged(val conversation: ConversationSummary) : ConversationListOutput()
}
