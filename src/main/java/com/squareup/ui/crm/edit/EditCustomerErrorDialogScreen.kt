package com.squareup.ui.crm.edit

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The customer editor's failed request: titled [title], with cancel ([onCancel]) and, when
 * [onRetry] is not null, retry.
 */
data class EditCustomerErrorDialogScreen(
  val title: TextModel<CharSequence>,
  val onCancel: () -> Unit,
  val onRetry: (() -> Unit)?
) : LayerRendering
