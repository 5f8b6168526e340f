/*
 * Holds the dialog's callbacks for its primary button and for dismissal or cancel.
 */
package com.squareup.balance.transferin.pendingsource

import com.squareup.workflow.pos.legacy.LayerRendering

data class PendingSourceDialogScreen(
  val onPrimaryAction: () -> Unit,
  val onDismiss: () -> Unit
) : LayerRendering
