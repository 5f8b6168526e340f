/*
 * Models the message input bar. When disabled it carries a reason text. When enabled it carries a
 * hint, the editable message and whether the actions button shows.
 */
package com.squareup.messages.ui.conversation.data

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.text.WorkflowEditableText

public sealed class MessageInputBar {
  public data class DisabledMessageInputBar(
    public val reason: TextModel<CharSequence>
  ) : MessageInputBar()

  public data class EnabledMessageInputBar(
    public val isActionsButtonVisible: Boolean,
    public val hint: TextModel<CharSequence>,
    public val message: WorkflowEditableText
  ) : MessageInputBar()
}
