package com.squareup.messages.ui.conversation

import com.squareup.workflow1.Workflow

/**
 * One conversation with a customer: its utterances, the message input and the cards, sheets and
 * dialogs it opens.
 */
interface ConversationWorkflow : Workflow<ConversationProps, ConversationOutput, ConversationRendering>
