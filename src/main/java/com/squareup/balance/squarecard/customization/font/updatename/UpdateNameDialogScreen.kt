package com.squareup.balance.squarecard.customization.font.updatename

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/** A screen containing a dialog popup for updating the user's name displayed on the card. */
data class UpdateNameDialogScreen(
  val name: WorkflowEditableText,
  val onDismiss: () -> Unit
) : LayerRendering
