/*
 * Immutable layer rendering carrying the confirmation dialog's text plus its dismiss and confirm
 * callbacks.
 */
package com.squareup.addons.ui.common.confirming_action

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

internal data class AddOnsConfirmingActionDialogRendering(
  val title: TextModel<CharSequence>,
  val description: TextModel<String>,
  val onDismissed: () -> Unit,
  val onActionConfirmed: () -> Unit
) : LayerRendering
