/*
 * Workflow contract that takes conversation-list props, emits list outputs and renders a layer
 * rendering.
 */
package com.squareup.messages.ui.conversation.list

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

interface ConversationListWorkflow :
    Workflow<ConversationListProps, ConversationListOutput, LayerRendering>
