package com.squareup.messages.ui.conversation

import com.squareup.workflow.pos.PosViewBuilder

/** The views of a conversation. */
interface ConversationViewBuilder : PosViewBuilder
