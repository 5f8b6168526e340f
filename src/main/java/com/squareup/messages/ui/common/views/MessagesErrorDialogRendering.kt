package com.squareup.messages.ui.common.views

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Dialog that shows the message and has a button "dismiss".
 */
data class MessagesErrorDialogRendering(
  val title: TextModel<CharSequence>,
  val description: TextModel<CharSequence>,
  val onDismissed: () -> Unit
) : LayerRendering
