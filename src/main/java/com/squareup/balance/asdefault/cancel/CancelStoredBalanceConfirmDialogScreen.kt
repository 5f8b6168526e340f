package com.squareup.balance.asdefault.cancel

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Presents a dialog with two actions:
 *  - Confirm the cancellation request
 *  - Or exit without cancelling.
 *
 * @param onConfirm Confirms the cancellation request.
 * @param onExit  Dismisses the dialog without cancelling.
 */
internal data class CancelStoredBalanceConfirmDialogScreen(
  val onConfirm: () -> Unit,
  val onExit: () -> Unit
) : LayerRendering
